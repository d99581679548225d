// Stand-in for Minecraft's TrackedDataHandlerRegistry: a handler stands for its value type.
package net.minecraft;

public class class_2943 {
    public static final Class<String> field_13326 = String.class;
}
