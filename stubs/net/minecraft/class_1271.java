// Stand-in for Minecraft's TypedActionResult: a result kind and a value.
package net.minecraft;

public record class_1271<T>(Kind kind, T value) {
    public enum Kind { PASS, FAIL, SUCCESS }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(Kind.PASS, value);
    }

    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>(Kind.FAIL, value);
    }
}
