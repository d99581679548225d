// Stand-in for Minecraft's PlayerActionC2SPacket and its Action: swap hands, drop all, drop one.
package net.minecraft;

public class class_2846 {
    public enum class_2847 {
        field_12969,
        field_12970,
        field_12975
    }

    private final class_2847 action;

    public class_2846(class_2847 action) {
        this.action = action;
    }

    public class_2847 method_12363() {
        return action;
    }
}
