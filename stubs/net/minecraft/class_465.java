// Stand-in for Minecraft's HandledScreen: draws the stack of each slot of its handler.
package net.minecraft;

public class class_465 {
    private final class_1703 handler;

    public class_465(class_1703 handler) {
        this.handler = handler;
    }

    public void render(class_332 context) {
        for (class_1735 slot : handler.field_7761) drawSlot(context, slot);
    }

    private void drawSlot(class_332 context, class_1735 slot) {
        context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
    }
}
