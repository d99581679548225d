// Stand-in for Minecraft's Slot: one index of an inventory, shown at x, y.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        field_7871 = inventory;
        this.index = index;
        field_7873 = x;
        field_7872 = y;
    }

    public int method_34266() {
        return index;
    }

    public class_1799 method_7677() {
        return field_7871.getStack(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /**
     * Writes straight to the inventory without marking it dirty, unlike Minecraft's Slot.
     */
    public void setStack(class_1799 stack) {
        field_7871.setStack(index, stack);
    }

    public boolean canInsert(class_1799 stack) {
        return true;
    }

    public boolean canTakeItems(class_1657 player) {
        return true;
    }
}
