/*
 * After drawSlot finishes, checks whether the slot is backed by the player's inventory and
 * converts its index to the screen slot id used for locks. If that id is locked, it draws a
 * barrier item at the slot's position.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public class HandledScreenMixin {

    @Inject(method = "drawSlot", at = @At("TAIL"))
    private void drawLockedSlotWarning(class_332 context, class_1735 slot, CallbackInfo ci) {
        // Slots backed by any other inventory are left as drawn.
        if (slot.field_7871 instanceof class_1661 playerInv) {
            LockedInventoryUser lockedUser = (LockedInventoryUser) playerInv.field_7546;
            
            int idx = slot.method_34266();
            int mappedId = -1;
            
            // Hotbar index 3 becomes 39, indices 9 to 35 keep their number, indices 39 down to 36
            // become 5 to 8, and 40 becomes 45. This table must match
            // SlotMixin.inventorylock$getMappedId and the ids PlayerEntityMixin stores.
            if (idx >= 0 && idx <= 8) mappedId = idx + 36;
            else if (idx >= 9 && idx <= 35) mappedId = idx;
            else if (idx == 39) mappedId = 5;
            else if (idx == 38) mappedId = 6;
            else if (idx == 37) mappedId = 7;
            else if (idx == 36) mappedId = 8;
            else if (idx == 40) mappedId = 45;

            if (mappedId != -1 && lockedUser.getLockedSlots().contains(mappedId)) {
                // Draw a barrier item over the locked slot
                context.method_51427(new class_1799(class_1802.field_8077), slot.field_7873, slot.field_7872);
            }
        }
    }
}
