/*
 * Keeps each player's locked screen slot ids as a comma-joined string in a data tracker entry, and
 * implements LockedInventoryUser over it. getLockedSlots parses that string on every call;
 * addLockedSlot and clearLockedSlots write a new string back. The list is saved to NBT and loaded
 * from it under LockedInventorySlots. On the side where method_8608 is false, it gains one random
 * unlocked id per hit of positive damage and is cleared on every tick while method_7337 is true.
 * Block breaking speed is forced to 1.0 while the selected hotbar slot is locked.
 */
package com.zalvilia.inventorylock.mixin;

import com.zalvilia.inventorylock.LockedInventoryUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements LockedInventoryUser {

    // Locked slot ids stored as a comma-separated string
    @Unique
    private static final class_2940<String> LOCKED_SLOTS_TRACKER = 
        class_2945.method_12791(class_1657.class, class_2943.field_13326);

    @Inject(method = "initDataTracker", at = @At("TAIL"))
    protected void initCustomDataTracker(class_2945.class_9222 builder, CallbackInfo ci) {
        // The empty string is the start value, and getLockedSlots reads it as no locks.
        builder.method_56912(LOCKED_SLOTS_TRACKER, "");
    }

    @Override
    public List<Integer> getLockedSlots() {
        String trackerValue = ((class_1657)(Object)this).method_5841().method_12789(LOCKED_SLOTS_TRACKER);
        // A null or empty value gives a new mutable list, so callers may add to the result.
        if (trackerValue == null || trackerValue.isEmpty()) {
            return new ArrayList<>();
        }
        // Parts are parsed in stored order; "5,40,12" becomes [5, 40, 12].
        return Arrays.stream(trackerValue.split(","))
                .map(Integer::parseInt)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public void addLockedSlot(int slotId) {
        List<Integer> currentSlots = getLockedSlots();
        // An id already present is ignored; adding 7 to "5,40" stores "5,40,7".
        if (!currentSlots.contains(slotId)) {
            currentSlots.add(slotId);
            String newValue = currentSlots.stream()
                    .map(String::valueOf)
                    .collect(Collectors.joining(","));
            ((class_1657)(Object)this).method_5841().method_12778(LOCKED_SLOTS_TRACKER, newValue);
        }
    }

    @Override
    public void clearLockedSlots() {
        ((class_1657)(Object)this).method_5841().method_12778(LOCKED_SLOTS_TRACKER, "");
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("RETURN"))
    private void writeLockedSlots(class_2487 nbt, CallbackInfo ci) {
        // Locks are written as a list of int tags, which is empty when none are locked.
        class_2499 nbtList = new class_2499();
        for (int slot : getLockedSlots()) {
            nbtList.add(class_2497.method_23247(slot));
        }
        nbt.method_10566("LockedInventorySlots", nbtList);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("RETURN"))
    private void readLockedSlots(class_2487 nbt, CallbackInfo ci) {
        List<Integer> loadedSlots = new ArrayList<>();
        // 9 = list tag, 3 = int tag
        if (nbt.method_10573("LockedInventorySlots", 9)) {
            class_2499 nbtList = nbt.method_10554("LockedInventorySlots", 3);
            for (int i = 0; i < nbtList.size(); i++) {
                loadedSlots.add(nbtList.method_10600(i));
            }
        }
        // The tracker value is replaced outright, so a missing or wrongly typed tag loads as ""
        // and clears any earlier locks.
        String newValue = loadedSlots.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(","));
        ((class_1657)(Object)this).method_5841().method_12778(LOCKED_SLOTS_TRACKER, newValue);
    }

    @Inject(method = "applyDamage", at = @At("TAIL"))
    private void onActualDamageTaken(class_1282 source, float amount, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        
        // Locks are chosen only where method_8608 is false. The negated comparison also rejects
        // zero, negative and NaN damage, and players for whom method_7337 or method_7325 is true
        // are skipped.
        if (player.method_37908().method_8608()) return;
        if (!(amount > 0.0F)) return;
        if (player.method_7337()) return;
        if (player.method_7325()) return;

        List<Integer> availableSlots = new ArrayList<>();
        // Candidates are 5 to 45 without 36 and without current locks, at most 40 ids; once all 40
        // are locked, damage adds nothing.
        for (int i = 5; i <= 45; i++) {
            if (i == 36) continue; // The first hotbar slot is never locked
            if (!getLockedSlots().contains(i)) {
                availableSlots.add(i);
            }
        }

        if (!availableSlots.isEmpty()) {
            // The draw indexes the candidate list; with 40 candidates and a draw of 31,
            // availableSlots.get(31) is locked.
            int randomIndex = player.method_59922().method_43048(availableSlots.size());
            int slotToLock = availableSlots.get(randomIndex);
            addLockedSlot(slotToLock);

            player.method_7353(class_2561.method_43470("§cYou Took Damage! A Slot Is Locked!"), true);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void checkCreativeMode(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // The emptiness check avoids rewriting an already empty tracker value on every tick.
        if (!player.method_37908().method_8608() && player.method_7337()) {
            if (!getLockedSlots().isEmpty()) {
                clearLockedSlots();
            }
        }
    }

    @Inject(method = "getBlockBreakingSpeed", at = @At("HEAD"), cancellable = true)
    private void preventLockedMiningSpeed(class_2680 block, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;
        int hotbarSlot = player.method_31548().field_7545 + 36;
        // Skips the original calculation and returns 1.0 while the selected hotbar id (index + 36)
        // is locked.
        if (getLockedSlots().contains(hotbarSlot)) {
            cir.setReturnValue(1.0f);
        }
    }
}
