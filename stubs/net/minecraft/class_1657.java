// Stand-in for Minecraft's PlayerEntity: its inventory, game mode, damage, data, item use, drops.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public String gameMode = "survival";
    public class_2561 lastMessage;
    public boolean lastMessageOnActionBar;

    public class_1657(class_1937 world) {
        super(world);
    }

    @Override
    protected void initDataTracker(class_2945.class_9222 builder) {
        super.initDataTracker(builder);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7337() {
        return gameMode.equals("creative");
    }

    public boolean method_7325() {
        return gameMode.equals("spectator");
    }

    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = message;
        lastMessageOnActionBar = overlay;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.getMainHandStack() : inventory.getStack(slot.inventoryIndex);
    }

    /**
     * Passes each hit straight to applyDamage; the game's damage first checks invulnerability and
     * more, and returns whether damage was taken.
     */
    public void damage(class_1282 source, float amount) {
        applyDamage(source, amount);
    }

    protected void applyDamage(class_1282 source, float amount) {
    }

    public void writeCustomDataToNbt(class_2487 nbt) {
    }

    public void readCustomDataFromNbt(class_2487 nbt) {
    }

    public void tick() {
    }

    /** The selected tool's speed, read from the inventory's slot itself. */
    public float getBlockBreakingSpeed(class_2680 block) {
        // Returns the tool's raw speed; the game's player also applies effect, enchantment, water
        // and airborne modifiers.
        return inventory.getStack(inventory.field_7545).getMiningSpeed();
    }

    /** Using the item in a hand: UseItemCallback first, then the item's own use. */
    public class_1271<class_1799> useItem(class_1268 hand) {
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(this, method_37908(), hand);
        class_1799 stack = method_5998(hand);
        if (result.kind() != class_1271.Kind.PASS || stack.method_7960()) return result;
        return stack.method_7909().use(method_37908(), this, hand);
    }

    public void swapHands() {
        class_1799 offHand = inventory.getStack(40);
        inventory.setStack(40, inventory.getStack(inventory.field_7545));
        inventory.setStack(inventory.field_7545, offHand);
    }

    /** Drops one item, or the whole stack, of the selected hotbar slot. */
    public void dropSelectedItem(boolean entireStack) {
        class_1799 stack = inventory.getStack(inventory.field_7545);
        if (!stack.method_7960()) stack.setCount(entireStack ? 0 : stack.method_7947() - 1);
    }
}
