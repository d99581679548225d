// Stand-in for Minecraft's SlotActionType: PICKUP, SWAP (button = hotbar 0-8 or 40), QUICK_MOVE.
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7791,
    field_7794
}
