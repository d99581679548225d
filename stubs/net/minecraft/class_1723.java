// Stand-in for Minecraft's PlayerScreenHandler: 0 result, 1-4 crafting, 5-8 armor (inventory 39..36),
// 9-35 main, 36-44 hotbar (0-8), 45 off-hand (40).
package net.minecraft;

/**
 * Slots 0 and 5 to 8 are plain slots that accept any stack, unlike Minecraft's crafting result and
 * armor slots.
 */
public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        class_1277 crafting = new class_1277(5);
        field_7761.add(new class_1735(crafting, 0, 154, 28));
        for (int i = 1; i < 5; i++) field_7761.add(new class_1735(crafting, i, 80 + (i - 1) % 2 * 18, 18 + (i - 1) / 2 * 18));
        for (int i = 0; i < 4; i++) field_7761.add(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        for (int i = 9; i < 36; i++) field_7761.add(new class_1735(inventory, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(inventory, i, 8 + i * 18, 142));
        field_7761.add(new class_1735(inventory, 40, 77, 62));
    }
}
