/*
 * Before handleInputEvents runs, drains pending presses of two key bindings while the player's
 * selected hotbar slot or off-hand is locked, so those presses never reach the original input
 * handling.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Inject(method = "handleInputEvents", at = @At("HEAD"))
    private void preventLockedKeys(CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        if (client.field_1724 == null) return;
        
        LockedInventoryUser lockedUser = (LockedInventoryUser) client.field_1724;
        int hotbarSlot = client.field_1724.method_31548().field_7545 + 36;
        boolean isMainHandLocked = lockedUser.getLockedSlots().contains(hotbarSlot);
        boolean isOffHandLocked = lockedUser.getLockedSlots().contains(45);

        // Consume pending presses so the keys do nothing
        if (isMainHandLocked || isOffHandLocked) {
            while (client.field_1690.field_1831.method_1436());
        }

        // field_1869 is drained only for a locked main hand; an off-hand lock alone leaves it
        // working.
        if (isMainHandLocked) {
            while (client.field_1690.field_1869.method_1436());
        }
    }
}
