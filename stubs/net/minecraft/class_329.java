// Stand-in for Minecraft's InGameHud: draws the client player's hotbar.
package net.minecraft;

public class class_329 {
    public void render(class_332 context, class_9779 tickCounter) {
        renderHotbar(context, tickCounter);
    }

    /**
     * Omits the off-hand stack and selection box that Minecraft also draws.
     */
    private void renderHotbar(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        for (int i = 0; i < 9; i++) {
            context.method_51427(client.field_1724.method_31548().getStack(i),
                    client.method_22683().method_4486() / 2 - 88 + 20 * i, client.method_22683().method_4502() - 19);
        }
    }
}
