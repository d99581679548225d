// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private final class_2945 dataTracker;

    public class_1297(class_1937 world) {
        this.world = world;
        // Starts empty; the game's Entity registers its own tracked data here first.
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        initDataTracker(builder);
        dataTracker = builder.build();
    }

    protected void initDataTracker(class_2945.class_9222 builder) {
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5819 method_59922() {
        return random;
    }
}
