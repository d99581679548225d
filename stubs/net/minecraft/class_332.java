// Stand-in for Minecraft's DrawContext: keeps each item drawn, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record DrawnItem(class_1792 item, int x, int y) {}

    public final List<DrawnItem> drawn = new ArrayList<>();

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) drawn.add(new DrawnItem(stack.method_7909(), x, y));
    }
}
