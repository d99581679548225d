// The start: does the game's part on the stand-ins. The loader stand-in (the Java agent) has already
// applied the mod's mixins and called its entrypoint.
package example;

import com.zalvilia.inventorylock.LockedInventoryUser;
import net.minecraft.class_1282;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class Example {
    public static void main(String[] args) {
        class_3222 player = new class_3222(new class_1937(false));
        LockedInventoryUser locks = (LockedInventoryUser) player;
        for (int hit = 1; hit <= 3; hit++) {
            player.damage(new class_1282(), 2.0F);
            System.out.println("Damage " + hit + ": locked " + locks.getLockedSlots() + ", action bar: " + player.lastMessage.getString());
        }

        int locked = locks.getLockedSlots().get(0);
        class_1723 screen = new class_1723(player.method_31548());
        screen.field_7761.get(locked).setStack(new class_1799(new class_1792(), 5));
        screen.onSlotClick(locked, 0, class_1713.field_7790, player);
        System.out.println("Click on locked slot " + locked + ": slot still holds " + screen.field_7761.get(locked).method_7677().method_7947()
                + " items, cursor empty: " + screen.cursorStack.method_7960());
    }
}
