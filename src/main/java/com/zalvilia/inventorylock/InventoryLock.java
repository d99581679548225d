/*
 * Registers two Fabric event handlers at mod start-up, and both read the locked slot ids exposed
 * through LockedInventoryUser. The UseItemCallback handler maps an equipment item's slot type to
 * screen slot ids 5 to 8. It returns class_1271.method_22431 when that id is locked and
 * method_22430 otherwise. The ServerPlayerEvents.COPY_FROM handler copies every locked id from the
 * old player object to the new one, whatever the alive flag says.
 */
package com.zalvilia.inventorylock;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_5151;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryLock implements ModInitializer {
    public static final String MOD_ID = "hardcore-slots";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hardcore Slots modifikasyonları aktif!");

        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);

            if (stack.method_7909() instanceof class_5151 equipment) {
                class_1304 slotType = equipment.method_7685();
                // Screen slot ids of the armor slots
                int slotId = switch (slotType) {
                    case field_6169 -> 5;
                    case field_6174 -> 6;
                    case field_6172 -> 7;
                    case field_6166 -> 8;
                    // Any other slot type maps to -1, which the check below treats as not
                    // lockable, so those items pass through.
                    default -> -1;
                };

                // The cast relies on PlayerEntityMixin adding LockedInventoryUser to class_1657.
                LockedInventoryUser lockedUser = (LockedInventoryUser) player;
                if (slotId != -1 && lockedUser.getLockedSlots().contains(slotId)) {
                    return class_1271.method_22431(stack);
                }
            }

            return class_1271.method_22430(stack);
        });

        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            LockedInventoryUser oldUser = (LockedInventoryUser) oldPlayer;
            LockedInventoryUser newUser = (LockedInventoryUser) newPlayer;

            // Copying slots one-by-one to the new player
            for (int slotId : oldUser.getLockedSlots()) {
                // addLockedSlot ignores ids the new player already holds, so copying never creates
                // duplicates.
                newUser.addLockedSlot(slotId);
            }
        });
    }
}
