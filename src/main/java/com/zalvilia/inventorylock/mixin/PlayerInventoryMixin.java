/*
 * Keeps items out of locked slots of the player inventory and hides the selected stack while its
 * slot is locked. The results of getEmptySlot and getOccupiedSlotWithRoomForStack are
 * post-processed. When the original answer is a locked slot, a scan from index 0 picks the first
 * suitable unlocked one, or -1 if there is none. inventorylock$getScreenSlot converts inventory
 * indices to screen slot ids so they can be compared with the stored locks.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public class PlayerInventoryMixin {

    @Unique
    private int inventorylock$getScreenSlot(int invSlot) {
        // Indices 0 to 8 become 36 to 44 and 9 to 35 stay as they are; any other index gives -1.
        if (invSlot >= 0 && invSlot <= 8) return invSlot + 36;
        if (invSlot >= 9 && invSlot <= 35) return invSlot;
        return -1;
    }

    // Redirects to the first empty slot that isn't locked.
    @Inject(method = "getEmptySlot", at = @At("RETURN"), cancellable = true)
    private void skipLockedEmptySlots(CallbackInfoReturnable<Integer> cir) {
        int originalSlot = cir.getReturnValue();
        // -1 already means no slot, so there is nothing to redirect.
        if (originalSlot == -1) return;

        class_1661 inv = (class_1661) (Object) this;
        LockedInventoryUser lockedUser = (LockedInventoryUser) inv.field_7546;

        // Only a locked answer is replaced; an unlocked one is kept.
        if (lockedUser.getLockedSlots().contains(inventorylock$getScreenSlot(originalSlot))) {
            // The scan returns the lowest empty unlocked index; with index 4 locked and index 6
            // empty and unlocked, 6 is chosen.
            for (int i = 0; i < inv.field_7547.size(); i++) {
                if (inv.field_7547.get(i).method_7960()) {
                    int screenSlot = inventorylock$getScreenSlot(i);
                    if (!lockedUser.getLockedSlots().contains(screenSlot)) {
                        cir.setReturnValue(i);
                        return;
                    }
                }
            }
            // All empty slots are locked, so no slot is reported.
            cir.setReturnValue(-1);
        }
    }

    // Skips stacks with room left that sit in a locked slot.
    @Inject(method = "getOccupiedSlotWithRoomForStack", at = @At("RETURN"), cancellable = true)
    private void skipLockedOccupiedSlots(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        int originalSlot = cir.getReturnValue();
        if (originalSlot == -1) return;

        class_1661 inv = (class_1661) (Object) this;
        LockedInventoryUser lockedUser = (LockedInventoryUser) inv.field_7546;

        if(lockedUser.getLockedSlots().contains(inventorylock$getScreenSlot(originalSlot)))
        {
            for (int i = 0; i < inv.field_7547.size(); i++)
            {
                int screenSlot = inventorylock$getScreenSlot(i);
                if (!lockedUser.getLockedSlots().contains(screenSlot))
                {
                    class_1799 existingStack = inv.field_7547.get(i);
                    // The replacement must be non-empty, match stack by class_1799.method_31577,
                    // and hold fewer than method_7914 items.
                    if (!existingStack.method_7960() && class_1799.method_31577(existingStack, stack))
                    {
                        if (existingStack.method_7947() < existingStack.method_7914()) {
                            cir.setReturnValue(i);
                            return;
                        }
                    }
                }
            }
            // No unlocked matching stack has room, so no slot is reported.
            cir.setReturnValue(-1);
        }
    }

    @Inject(method = "getMainHandStack", at = @At("HEAD"), cancellable = true)
    private void cancelMainHandUsage(CallbackInfoReturnable<class_1799> cir) {
        class_1661 inv = (class_1661) (Object) this;
        LockedInventoryUser lockedUser = (LockedInventoryUser) inv.field_7546;
        // Same hotbar id rule as elsewhere: selected index plus 36.
        int currentHotbarId = inv.field_7545 + 36;
        
        if (lockedUser.getLockedSlots().contains(currentHotbarId)) {
            cir.setReturnValue(class_1799.field_8037);
        }
    }
}
