// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public class class_1799 {
    /**
     * The empty stack holds a null item here, where Minecraft's holds air, so method_7914 throws
     * on it.
     */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int method_7914() {
        return item.getMaxCount();
    }

    public float getMiningSpeed() {
        return method_7960() ? 1.0F : item.getMiningSpeed();
    }

    public static boolean method_31577(class_1799 first, class_1799 second) {
        return first.item == second.item;
    }
}
