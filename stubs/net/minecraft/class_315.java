// Stand-in for Minecraft's GameOptions: the swap-hands and drop keys.
package net.minecraft;

public class class_315 {
    public final class_304 field_1831 = new class_304();
    public final class_304 field_1869 = new class_304();
}
