/*
 * Cancels some onPlayerAction packets before the original handler runs, based on the sending
 * player's locks. The three listed actions are dropped while the selected hotbar slot is locked,
 * and field_12969 is also dropped while the off-hand id 45 is locked.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_2846;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {

    /**
     * Shadow of the handler's player, whose locks and selected slot are read below.
     */
    @Shadow public class_3222 field_14140;

    @Inject(method = "onPlayerAction", at = @At("HEAD"), cancellable = true)
    private void preventLockedSlotActions(class_2846 packet, CallbackInfo ci) {
        class_2846.class_2847 action = packet.method_12363();
        
        if (action == class_2846.class_2847.field_12969 || 
            action == class_2846.class_2847.field_12975 || 
            action == class_2846.class_2847.field_12970) {
            
            LockedInventoryUser lockedUser = (LockedInventoryUser) this.field_14140;
            int hotbarSlot = this.field_14140.method_31548().field_7545 + 36;
            
            if (lockedUser.getLockedSlots().contains(hotbarSlot)) {
                ci.cancel();
                // Once cancelled, the off-hand check is not needed.
                return;
            }

            if (action == class_2846.class_2847.field_12969 && lockedUser.getLockedSlots().contains(45)) {
                ci.cancel();
            }
        }
    }
}
