// Stand-in for Minecraft's ArmorItem: using it puts it on, in exchange for what was worn.
package net.minecraft;

public class class_1738 extends class_1792 implements class_5151 {
    private final class_1304 slot;

    public class_1738(class_1304 slot) {
        this.slot = slot;
    }

    @Override
    public class_1304 method_7685() {
        return slot;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    /**
     * Always swaps here, while Minecraft refuses when the worn stack equals the held one or has
     * the binding curse.
     */
    @Override
    public class_1271<class_1799> use(class_1937 world, class_1657 player, class_1268 hand) {
        class_1661 inventory = player.method_31548();
        int handIndex = hand == class_1268.field_5808 ? inventory.field_7545 : 40;
        class_1799 worn = inventory.getStack(slot.inventoryIndex);
        inventory.setStack(slot.inventoryIndex, inventory.getStack(handIndex));
        inventory.setStack(handIndex, worn);
        return new class_1271<>(class_1271.Kind.SUCCESS, worn);
    }
}
