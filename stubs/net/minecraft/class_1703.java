// Stand-in for Minecraft's ScreenHandler: its slots, the stack on the cursor, and clicks that move
// stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public class_1799 cursorStack = class_1799.field_8037;

    public void onSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        class_1661 inventory = player.method_31548();
        class_1799 stack = slot.method_7677();
        if (actionType == class_1713.field_7790) {
            if (cursorStack.method_7960() && slot.canTakeItems(player)) {
                cursorStack = stack;
                slot.setStack(class_1799.field_8037);
            } else if (stack.method_7960() && slot.canInsert(cursorStack)) {
                slot.setStack(cursorStack);
                cursorStack = class_1799.field_8037;
            }
        } else if (actionType == class_1713.field_7791) {
            slot.setStack(inventory.getStack(button));
            inventory.setStack(button, stack);
        } else if (!stack.method_7960()) {
            // Equipment goes to its own slot when that is empty, anything else to an empty slot.
            int target = stack.method_7909() instanceof class_5151 equipment && player.method_6118(equipment.method_7685()).method_7960()
                    ? equipment.method_7685().inventoryIndex : inventory.getEmptySlot();
            if (target != -1) {
                slot.setStack(class_1799.field_8037);
                inventory.setStack(target, stack);
            }
        }
    }
}
