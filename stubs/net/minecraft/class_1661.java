// Stand-in for Minecraft's PlayerInventory: 0-8 hotbar, 9-35 main, 36-39 armor (feet..head), 40
// off-hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    private final List<class_1799> armorAndOffHand = new ArrayList<>(Collections.nCopies(5, class_1799.field_8037));
    public int field_7545;

    public class_1661(class_1657 player) {
        field_7546 = player;
    }

    @Override
    public class_1799 getStack(int index) {
        // An index past 40 throws here; the game's PlayerInventory gives the empty stack.
        return index < 36 ? field_7547.get(index) : armorAndOffHand.get(index - 36);
    }

    @Override
    public void setStack(int index, class_1799 stack) {
        if (index < 36) field_7547.set(index, stack);
        else armorAndOffHand.set(index - 36, stack);
    }

    public class_1799 getMainHandStack() {
        return field_7547.get(field_7545);
    }

    public int getEmptySlot() {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) return i;
        }
        return -1;
    }

    public int getOccupiedSlotWithRoomForStack(class_1799 stack) {
        // Scans only the main list; the game's PlayerInventory tries the selected slot and the
        // off-hand first.
        for (int i = 0; i < field_7547.size(); i++) {
            class_1799 there = field_7547.get(i);
            if (!there.method_7960() && class_1799.method_31577(there, stack) && there.method_7947() < there.method_7914()) return i;
        }
        return -1;
    }

    /** Picking a stack up: room in an occupied slot first, else an empty slot. */
    public boolean insertStack(class_1799 stack) {
        int slot = getOccupiedSlotWithRoomForStack(stack);
        if (slot == -1) {
            slot = getEmptySlot();
            if (slot == -1) return false;
            field_7547.set(slot, stack);
            return true;
        }
        class_1799 there = field_7547.get(slot);
        int moved = Math.min(stack.method_7947(), there.method_7914() - there.method_7947());
        there.setCount(there.method_7947() + moved);
        stack.setCount(stack.method_7947() - moved);
        return stack.method_7960() || insertStack(stack);
    }
}
