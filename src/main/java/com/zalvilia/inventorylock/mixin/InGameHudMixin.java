/*
 * After renderHotbar finishes, draws a barrier item over each hotbar cell of the local player
 * whose screen slot id, 36 to 44, is locked.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "renderHotbar", at = @At("TAIL"))
    private void renderHotbarLocks(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Before a local player exists there are no locks to draw.
        if (client.field_1724 == null) return;

        LockedInventoryUser lockedUser = (LockedInventoryUser) client.field_1724;
        for (int i = 0; i < 9; i++) {
            int slotId = 36 + i;
            if (lockedUser.getLockedSlots().contains(slotId)) {
                // Cells are 20 pixels apart, starting 88 left of half of method_4486(). For a
                // value of 480, cell 2 is at 240 - 88 + 40 = 192. y is 19 above method_4502().
                int x = client.method_22683().method_4486() / 2 - 88 + (i * 20);
                int y = client.method_22683().method_4502() - 19;
                
                context.method_51427(new class_1799(class_1802.field_8077), x, y);
            }
        }
    }
}
