// Stand-in for Minecraft's EquipmentSlot, with the player inventory index of each slot (the main
// hand is the selected hotbar slot).
package net.minecraft;

public enum class_1304 {
    field_6173(-1),
    field_6171(40),
    field_6166(36),
    field_6172(37),
    field_6174(38),
    field_6169(39);

    public final int inventoryIndex;

    class_1304(int inventoryIndex) {
        this.inventoryIndex = inventoryIndex;
    }
}
