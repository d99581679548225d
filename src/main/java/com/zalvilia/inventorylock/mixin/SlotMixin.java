/*
 * Blocks inserting into and taking from player-inventory slots whose screen slot id is locked, by
 * making canInsert and canTakeItems return false before their original code.
 * inventorylock$getMappedId converts a slot index with the same table as HandledScreenMixin,
 * covering hotbar, main, armor and off-hand slots.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public class SlotMixin {

    private int inventorylock$getMappedId(class_1735 slot) {
        // Slots of any other inventory map to -1 and are never blocked.
        if (!(slot.field_7871 instanceof class_1661)) return -1;

        int idx = slot.method_34266();

        if (idx >= 0 && idx <= 8) return idx + 36;
        if (idx >= 9 && idx <= 35) return idx;
        if (idx == 39) return 5; // Head
        if (idx == 38) return 6; // Chest
        if (idx == 37) return 7; // Legs
        if (idx == 36) return 8; // Feet
        if (idx == 40) return 45; // Off-hand
        
        return -1;
    }

    @Inject(method = "canInsert", at = @At("HEAD"), cancellable = true)
    private void preventInsertToLocked(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        class_1735 slot = (class_1735)(Object)this;
        int mappedId = inventorylock$getMappedId(slot);

        // Unmapped or unlocked slots fall through to the original check.
        if (mappedId != -1) {
            // The locks come from the player who owns the slot's inventory.
            class_1657 player = ((class_1661) slot.field_7871).field_7546;
            if (((LockedInventoryUser)player).getLockedSlots().contains(mappedId)) {
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "canTakeItems", at = @At("HEAD"), cancellable = true)
    private void preventTakeFromLocked(class_1657 playerEntity, CallbackInfoReturnable<Boolean> cir) {
        class_1735 slot = (class_1735)(Object)this;
        int mappedId = inventorylock$getMappedId(slot);

        if (mappedId != -1) {
            // Here the locks come from the player passed to canTakeItems.
            if (((LockedInventoryUser)playerEntity).getLockedSlots().contains(mappedId)) cir.setReturnValue(false);
        }
    }
}
