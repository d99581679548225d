// Stand-in for Minecraft's ClientPlayerEntity: a player in a client world.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746() {
        super(new class_1937(true));
    }
}
