/*
 * For players only, makes getMainHandStack and getOffHandStack return class_1799.field_8037 before
 * the original code runs. This happens when the selected hotbar id (selected index + 36) or the
 * off-hand id 45 is locked. Other living entities keep the original result.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "getMainHandStack", at = @At("HEAD"), cancellable = true)
    private void spoofMainHand(CallbackInfoReturnable<class_1799> cir) {
        if ((Object) this instanceof class_1657 player) {
            // Selected index 0 maps to 36, which the damage lock never picks, so that hand is only
            // blocked by ids loaded or copied in.
            int hotbarSlot = player.method_31548().field_7545 + 36;
            LockedInventoryUser lockedUser = (LockedInventoryUser) player;
            if (lockedUser.getLockedSlots().contains(hotbarSlot)) {
                cir.setReturnValue(class_1799.field_8037);
            }
        }
    }

    @Inject(method = "getOffHandStack", at = @At("HEAD"), cancellable = true)
    private void spoofOffHand(CallbackInfoReturnable<class_1799> cir) {
        if ((Object) this instanceof class_1657 player) {
            LockedInventoryUser lockedUser = (LockedInventoryUser) player;
            if (lockedUser.getLockedSlots().contains(45)) {
                cir.setReturnValue(class_1799.field_8037);
            }
        }
    }
}
