package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_5151;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public class ScreenHandlerMixin {
    @Inject(method = "onSlotClick", at = @At("HEAD"), cancellable = true)
    private void preventLockedSlotClicks(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        class_1703 handler = (class_1703) (Object) this;
        // Throws ClassCastException if the player does not implement LockedInventoryUser.
        LockedInventoryUser lockedUser = (LockedInventoryUser) player;

        // 1. Identificar y mapear si se está INTENTANDO interactuar con un slot bloqueado
        int hoveredMappedId = -1;
        // slotIndex is range-checked so that get() is only called with a valid index.
        if (slotIndex >= 0 && slotIndex < handler.field_7761.size()) {
            class_1735 slot = handler.field_7761.get(slotIndex);
            // Only slots backed by class_1661 are mapped, so slots of other containers are never
            // blocked by step 1.
            if (slot != null && slot.field_7871 instanceof class_1661) {
                int idx = slot.method_34266();
                // Maps the inventory index to the ids kept in getLockedSlots, which must use the
                // same numbering: 0–8 become 36–44 (idx 3 → 39), 9–35 stay as they are, 39..36
                // become 5..8 in reverse order, and 40 becomes 45. Any other index stays -1 and
                // never cancels.
                if (idx >= 0 && idx <= 8) hoveredMappedId = 36 + idx; // Hotbar
                else if (idx >= 9 && idx <= 35) hoveredMappedId = idx; // Main inventory
                else if (idx == 39) hoveredMappedId = 5; // Helmet/Casco
                else if (idx == 38) hoveredMappedId = 6; // Chestplate/Pechera
                else if (idx == 37) hoveredMappedId = 7; // Leggings/Pantalones
                else if (idx == 36) hoveredMappedId = 8; // Boots/Botas
                else if (idx == 40) hoveredMappedId = 45; // Offhand/Mano izquierda
            }
        }

        // Returning right after cancel skips the remaining checks.
        if (hoveredMappedId != -1 && lockedUser.getLockedSlots().contains(hoveredMappedId)) {
            ci.cancel();
            return; // Cancelamos directamente si el slot seleccionado físicamente está trancado
        }

        // 2. Cancelar el intercambio de objeto con tecla de número (1 al 9) si el número apunta a un slot bloqueado
        if (actionType == class_1713.field_7791) {
            // En SWAP, "button" es el índice de la hotbar a la cual va a entrar el objeto (0 a 8), o 40 para la mano izquierda.
            // Si apunta a la hotbar, mappedId es 36 + button.
            int targetMappedId = -1;
            // Uses the same numbering as step 1, so button 2 → 38 and button 40 → 45.
            if (button >= 0 && button <= 8) {
                targetMappedId = 36 + button;
            } else if (button == 40) {
                targetMappedId = 45; // Izquierda (F)
            }

            if (targetMappedId != -1 && lockedUser.getLockedSlots().contains(targetMappedId)) {
                ci.cancel();
                return; // Cancelamos si el slot destino por número está trancado
            }
        }

        // 3. Con SHIFT + Click rápido, OBSERVAR cuál es el ítem que se va a pinchar ANTES y comprobar si se puede equipar
        if (actionType == class_1713.field_7794) {
            if (slotIndex >= 0 && slotIndex < handler.field_7761.size()) {
                class_1735 clickedSlot = handler.field_7761.get(slotIndex);
                if (clickedSlot != null && clickedSlot.method_7681()) {
                    class_1799 stack = clickedSlot.method_7677();

                    // Si el ítem es equipable (armadura, escudo...), preveemos su slot destino en el inventario del jugador
                    if (stack.method_7909() instanceof class_5151 equipment) {
                        class_1304 eqSlot = equipment.method_7685();
                        int targetId = -1;
                        if (eqSlot == class_1304.field_6169) targetId = 5;
                        else if (eqSlot == class_1304.field_6174) targetId = 6;
                        else if (eqSlot == class_1304.field_6172) targetId = 7;
                        else if (eqSlot == class_1304.field_6166) targetId = 8;
                        else if (eqSlot == class_1304.field_6171) targetId = 45;

                        if (targetId != -1 && lockedUser.getLockedSlots().contains(targetId)) {
                            // Solo cancelamos el shift-move si el slot de equipo bloqueado está vacío
                            if (player.method_6118(eqSlot).method_7960()) {
                                ci.cancel();
                            }
                        }
                    }
                }
            }
        }
    }
}
