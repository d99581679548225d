// Stand-in for Minecraft's MinecraftClient: the client player, options, window and key handling.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    private final class_1041 window;

    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void tick() {
        handleInputEvents();
    }

    /**
     * Swaps hands locally, where Minecraft sends a packet, and drops without checking the control
     * key.
     */
    private void handleInputEvents() {
        while (field_1690.field_1831.method_1436()) field_1724.swapHands();
        while (field_1690.field_1869.method_1436()) field_1724.dropSelectedItem(false);
    }
}
