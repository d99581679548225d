/*
 * Checks the inventory-lock rules through the game classes' own methods. Each test builds a
 * player, sets lock ids through the LockedInventoryUser cast, and then drives one path: damage,
 * NBT, respawn copy, tick, item use, slot clicks, screen or HUD drawing, pick-up, server actions
 * or client keys. It then asserts on the inventory, the lock list or what was drawn. Lock ids are
 * slot numbers of the player's inventory screen: 5-8 armor head to feet, 9-35 main rows, 36-44
 * hotbar, 45 off-hand. Inventory indexes are 0-8 hotbar, 36-39 armor and 40 off-hand. A fresh
 * player has no locks, so each test builds its own state.
 */
package com.zalvilia.inventorylock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The mod's jobs, run on the stand-in game with the mixins applied and the entrypoint called by the loader agent. */
class InventoryLockTest {
    private static final String MESSAGE = "§cYou Took Damage! A Slot Is Locked!";
    private static final class_1792 ITEM = new class_1792();

    /**
     * Locks the given ids in argument order through addLockedSlot, so passing an id twice
     * exercises the duplicate rule.
     */
    private static class_3222 player(int... lockedIds) {
        class_3222 player = new class_3222(new class_1937(false));
        for (int id : lockedIds) locks(player).addLockedSlot(id);
        return player;
    }

    /**
     * The cast succeeds only if the player classes implement LockedInventoryUser; otherwise every
     * test fails here with ClassCastException.
     */
    private static LockedInventoryUser locks(class_1657 player) {
        return (LockedInventoryUser) player;
    }

    /**
     * Every stack built here shares ITEM, so such stacks can merge, which
     * pickUpGoesAroundLockedSlots relies on.
     */
    private static class_1799 stack(int count) {
        return new class_1799(ITEM, count);
    }

    // Load and damage locks

    @Test
    void damageLocksOneNewIdUntilAllFortyAreLocked() {
        class_3222 player = player();
        assertEquals(List.of(), locks(player).getLockedSlots());
        // The allowed range 5-45 holds 41 ids, and 36 is excluded, which leaves exactly 40, so
        // each of the 40 hits must find a new one.
        for (int hits = 1; hits <= 40; hits++) {
            player.damage(new class_1282(), 1.0F);
            List<Integer> locked = locks(player).getLockedSlots();
            assertEquals(hits, locked.size());
            // Each new id is appended, so index hits - 1 is the id this hit locked.
            int id = locked.get(hits - 1);
            assertTrue(id >= 5 && id <= 45 && id != 36, "id " + id);
            assertEquals(MESSAGE, player.lastMessage.getString());
            assertTrue(player.lastMessageOnActionBar);
        }
        // Clearing the message first lets assertNull show that the 41st hit, with no id left, sent
        // nothing.
        player.lastMessage = null;
        player.damage(new class_1282(), 1.0F);
        assertEquals(40, locks(player).getLockedSlots().size());
        assertNull(player.lastMessage);
    }

    @Test
    void noLockForZeroOrNaNDamageCreativeSpectatorOrClient() {
        // Each of these must be refused before any lock: zero damage, NaN damage, creative,
        // spectator, and a client-side player (class_746).
        class_3222 survival = player(), creative = player(), spectator = player();
        survival.damage(new class_1282(), 0.0F);
        survival.damage(new class_1282(), Float.NaN);
        creative.gameMode = "creative";
        creative.damage(new class_1282(), 5.0F);
        spectator.gameMode = "spectator";
        spectator.damage(new class_1282(), 5.0F);
        class_746 client = new class_746();
        client.damage(new class_1282(), 5.0F);
        for (class_1657 player : List.of(survival, creative, spectator, client)) {
            assertEquals(List.of(), locks(player).getLockedSlots());
            assertNull(player.lastMessage);
        }
    }

    // The lock list, saving, respawn, creative

    @Test
    void lockListKeepsOrderSkipsRepeatsAndHandsOutACopy() {
        class_3222 player = player(9, 5, 9);
        // Adding to the returned list must not change the player's list, so 7 is absent; the
        // repeated 9 was dropped and insertion order 9, 5 kept.
        locks(player).getLockedSlots().add(7);
        assertEquals(List.of(9, 5), locks(player).getLockedSlots());
        locks(player).clearLockedSlots();
        assertEquals(List.of(), locks(player).getLockedSlots());
    }

    @Test
    void locksAreSavedAndLoadedAndLoadingWithoutThemClears() {
        class_2487 nbt = new class_2487();
        // Ids round-trip in order, and the loading player's own earlier lock 12 is replaced rather
        // than merged.
        player(44, 5).writeCustomDataToNbt(nbt);
        class_3222 loaded = player(12);
        loaded.readCustomDataFromNbt(nbt);
        assertEquals(List.of(44, 5), locks(loaded).getLockedSlots());
        // A compound without lock data clears the list instead of keeping the previous locks.
        loaded.readCustomDataFromNbt(new class_2487());
        assertEquals(List.of(), locks(loaded).getLockedSlots());
    }

    @Test
    void respawnCopiesEveryLockOnce() {
        class_3222 old = player(5, 9), afterDeath = player(9), fromEnd = player();
        // Both the death copy (false) and the End copy (true) carry locks over. afterDeath already
        // holds 9, so appending 5, 9 adds only 5 and gives 9, 5.
        afterDeath.copyFrom(old, false);
        fromEnd.copyFrom(old, true);
        assertEquals(List.of(9, 5), locks(afterDeath).getLockedSlots());
        assertEquals(List.of(5, 9), locks(fromEnd).getLockedSlots());
    }

    @Test
    void creativeClearsLocksAtTheNextTick() {
        class_3222 player = player(5);
        // A survival tick keeps the locks; only the first tick after switching to creative empties
        // them.
        player.tick();
        assertEquals(List.of(5), locks(player).getLockedSlots());
        player.gameMode = "creative";
        player.tick();
        assertEquals(List.of(), locks(player).getLockedSlots());
    }

    // Armor use

    @Test
    void armorForALockedSlotCannotBePutOn() {
        class_3222 player = player(5);
        class_1661 inventory = player.method_31548();
        class_1799 helmet = new class_1799(new class_1738(class_1304.field_6169));
        // The helmet in selected hotbar 0 would equip to inventory 39, which is screen slot 5 and
        // locked, so use fails and the stack stays put.
        inventory.setStack(0, helmet);
        assertEquals(class_1271.Kind.FAIL, player.useItem(class_1268.field_5808).kind());
        assertSame(helmet, inventory.getStack(0));
        inventory.setStack(1, stack(1));
        // A plain item in the selected slot must pass, since the lock on 5 concerns only head
        // armor.
        inventory.field_7545 = 1;
        assertEquals(class_1271.Kind.PASS, player.useItem(class_1268.field_5808).kind());

        class_3222 unlocked = player(6);
        class_1799 boots = new class_1799(new class_1738(class_1304.field_6166));
        // The off-hand boots go to feet index 36 because only screen 6 is locked, not screen 8,
        // which covers the feet.
        unlocked.method_31548().setStack(40, boots);
        unlocked.useItem(class_1268.field_5810);
        assertSame(boots, unlocked.method_31548().getStack(36));
    }

    // Clicks, slot rules, screen barrier

    @Test
    void clicksOnLockedSlotsOfTheInventoryScreenAreRefused() {
        class_3222 player = player(5, 45);
        class_1661 inventory = player.method_31548();
        class_1723 screen = new class_1723(inventory);
        for (int index : new int[] {39, 40, 36}) inventory.setStack(index, stack(1));
        // Screen 5 (inventory 39) and 45 (inventory 40) are locked, so neither a shift-click nor a
        // plain pick-up may move their stacks.
        screen.onSlotClick(5, 0, class_1713.field_7794, player);
        screen.onSlotClick(45, 0, class_1713.field_7790, player);
        assertFalse(inventory.getStack(39).method_7960());
        assertFalse(inventory.getStack(40).method_7960());
        // Unlocked screen 8 is the control: its stack, inventory 36, must reach the cursor.
        screen.onSlotClick(8, 0, class_1713.field_7790, player);
        assertTrue(inventory.getStack(36).method_7960());
        assertFalse(screen.cursorStack.method_7960());
    }

    @Test
    void numberKeySwapIntoLockedHotbarSlotOrOffHandIsRefused() {
        class_3222 player = player(38, 45);
        class_1661 inventory = player.method_31548();
        class_1723 screen = new class_1723(inventory);
        class_1799 moved = stack(1);
        inventory.setStack(9, moved);
        // Swap button b targets hotbar index b or 40. Index 2 is screen 38 and 40 is screen 45,
        // both locked, so the stack stays at 9; button 3 is unlocked and moves it.
        screen.onSlotClick(9, 2, class_1713.field_7791, player);
        screen.onSlotClick(9, 40, class_1713.field_7791, player);
        assertSame(moved, inventory.getStack(9));
        screen.onSlotClick(9, 3, class_1713.field_7791, player);
        assertSame(moved, inventory.getStack(3));
    }

    @Test
    void shiftClickOfEquipmentIsRefusedOnlyWhileItsLockedSlotIsEmpty() {
        class_3222 player = player(5);
        class_1661 inventory = player.method_31548();
        class_1723 screen = new class_1723(inventory);
        // The helmet would go from row slot 9 to the empty head slot 39, which is screen 5 and
        // locked, so the shift-click is refused.
        inventory.setStack(9, new class_1799(new class_1738(class_1304.field_6169)));
        screen.onSlotClick(9, 0, class_1713.field_7794, player);
        assertFalse(inventory.getStack(9).method_7960());
        // With 39 already filled, the same shift-click no longer targets the locked slot and is
        // allowed, emptying slot 9.
        inventory.setStack(39, new class_1799(new class_1738(class_1304.field_6169)));
        screen.onSlotClick(9, 0, class_1713.field_7794, player);
        assertTrue(inventory.getStack(9).method_7960());
    }

    @Test
    void lockedSlotAcceptsNothingAndGivesNothingUp() {
        class_3222 player = player(9);
        // The second canTakeItems asks for a fresh player without locks and gets true, so the
        // refusal depends on the asking player's locks, not just the slot's inventory.
        class_1735 locked = new class_1735(player.method_31548(), 9, 0, 0);
        assertFalse(locked.canInsert(stack(1)));
        assertFalse(locked.canTakeItems(player));
        assertTrue(locked.canTakeItems(player()));
        assertTrue(new class_1735(player.method_31548(), 10, 0, 0).canInsert(stack(1)));
    }

    @Test
    void containerSlotsAreNeverRefusedOrCovered() {
        class_3222 player = player(36);
        // Index 0 of a class_1277 container must not be read as hotbar 0 (screen 36), even though
        // the player has locked 36.
        class_1703 chest = new class_1703();
        chest.field_7761.add(new class_1735(new class_1277(1), 0, 0, 0));
        class_1735 slot = chest.field_7761.get(0);
        slot.setStack(stack(1));
        assertTrue(slot.canInsert(stack(1)) && slot.canTakeItems(player));
        class_332 context = new class_332();
        new class_465(chest).render(context);
        // Only the item is drawn, with no barrier over it.
        assertEquals(1, context.drawn.size());
        chest.onSlotClick(0, 0, class_1713.field_7790, player);
        assertFalse(chest.cursorStack.method_7960());
    }

    @Test
    void screenDrawsABarrierOverEachLockedSlotAfterItsItem() {
        class_3222 player = player(9, 5);
        player.method_31548().setStack(9, stack(1));
        class_332 context = new class_332();
        new class_465(new class_1723(player.method_31548())).render(context);
        // Barriers follow screen-slot order, not lock order (9, 5): slot 5 gets one at 8,8 over
        // nothing, and slot 9 gets its item at 8,84 first and then the barrier on top.
        assertEquals(List.of(new class_332.DrawnItem(class_1802.field_8077, 8, 8), new class_332.DrawnItem(ITEM, 8, 84),
                new class_332.DrawnItem(class_1802.field_8077, 8, 84)), context.drawn);
    }

    // Pick-up, hands, mining, server actions

    @Test
    void pickUpGoesAroundLockedSlots() {
        class_3222 player = player(36, 37);
        class_1661 inventory = player.method_31548();
        inventory.setStack(0, stack(10));
        inventory.setStack(5, stack(10));
        // Slot 0 (screen 36) is locked, so five items skip its room and merge into slot 5: 10 + 5
        // = 15, while slot 0 stays at 10.
        assertTrue(inventory.insertStack(stack(5)));
        assertEquals(10, inventory.getStack(0).method_7947());
        assertEquals(15, inventory.getStack(5).method_7947());
        // A stack that cannot merge goes to the first empty unlocked index; 0 and 1 are screens 36
        // and 37, so it goes to 2.
        assertTrue(inventory.insertStack(new class_1799(new class_1792())));
        assertFalse(inventory.getStack(2).method_7960());
        inventory.setStack(5, class_1799.field_8037);
        // Once slot 5 is emptied, the only stack of ITEM with room is locked slot 0, so no
        // occupied slot may be offered.
        assertEquals(-1, inventory.getOccupiedSlotWithRoomForStack(stack(1)));
        for (int index = 2; index < 36; index++) inventory.setStack(index, stack(64));
        // With 2-35 full, only index 1 is empty, and it is locked, so the result must be -1.
        assertEquals(-1, inventory.getEmptySlot());
    }

    @Test
    void lockedHandsReadAsEmptyWhileTheirStacksStay() {
        class_3222 player = player(36, 45);
        class_1661 inventory = player.method_31548();
        inventory.setStack(0, stack(1));
        inventory.setStack(40, stack(1));
        // Locked hotbar 0 (screen 36) and off-hand (45) read as empty through both accessors,
        // while getStack below still returns the real stacks.
        assertTrue(player.getMainHandStack().method_7960());
        assertTrue(inventory.getMainHandStack().method_7960());
        assertTrue(player.getOffHandStack().method_7960());
        assertFalse(inventory.getStack(0).method_7960() || inventory.getStack(40).method_7960());
        class_1799 held = stack(1);
        // A living entity that is not a player gets its own stacks back, so only players read
        // locked hands as empty.
        class_1309 zombie = new class_1309(new class_1937(false)) {
            @Override
            public class_1799 method_6118(class_1304 slot) {
                return held;
            }
        };
        assertSame(held, zombie.getMainHandStack());
        assertSame(held, zombie.getOffHandStack());
    }

    @Test
    void miningSpeedIsOneWhileTheSelectedSlotIsLocked() {
        class_3222 player = player();
        player.method_31548().setStack(0, new class_1799(new class_1792(8.0F)));
        // Speed 8.0 comes straight from the stack in selected hotbar 0; locking screen 36, that
        // same slot, must give 1.0.
        assertEquals(8.0F, player.getBlockBreakingSpeed(new class_2680()));
        locks(player).addLockedSlot(36);
        assertEquals(1.0F, player.getBlockBreakingSpeed(new class_2680()));
    }

    @Test
    void serverRefusesDropsAndSwapsOfLockedHands() {
        for (int locked : new int[] {36, 45}) {
            class_3222 player = player(locked);
            class_3244 handler = new class_3244(player);
            class_1799 held = stack(5);
            player.method_31548().setStack(0, held);
            // For both locks the first action must leave the same stack object in slot 0.
            handler.onPlayerAction(new class_2846(class_2846.class_2847.field_12969));
            assertSame(held, player.method_31548().getStack(0));
            // These two must leave all 5 items when hotbar 0 (screen 36) is locked, and none when
            // only the off-hand (45) is.
            handler.onPlayerAction(new class_2846(class_2846.class_2847.field_12975));
            handler.onPlayerAction(new class_2846(class_2846.class_2847.field_12970));
            assertEquals(locked == 36 ? 5 : 0, held.method_7947());
        }
    }

    // Client keys and HUD

    @Test
    void clientSwallowsKeysOfLockedHands() {
        class_310 client = new class_310(new class_1041(480, 270));
        // Lock 0 is no hand's screen slot, so the whole stack ends in the off-hand. Lock 36
        // swallows both keys and keeps 5. Lock 45 swallows only the swap, so one item is dropped,
        // leaving 4.
        for (int locked : new int[] {0, 36, 45}) {
            client.field_1724 = new class_746();
            class_1661 inventory = client.field_1724.method_31548();
            locks(client.field_1724).addLockedSlot(locked);
            inventory.setStack(0, stack(5));
            client.field_1690.field_1831.press();
            client.field_1690.field_1869.press();
            client.tick();
            assertEquals(locked == 0 ? 5 : 0, inventory.getStack(40).method_7947());
            assertEquals(locked == 36 ? 5 : locked == 0 ? 0 : 4, inventory.getStack(0).method_7947());
        }
    }

    @Test
    void hudDrawsABarrierOverEachLockedHotbarSlot() {
        class_310 client = new class_310(new class_1041(480, 270));
        client.field_1724 = new class_746();
        locks(client.field_1724).addLockedSlot(36);
        locks(client.field_1724).addLockedSlot(37);
        class_332 context = new class_332();
        new class_329().render(context, null);
        // The x of 152 is 480 / 2 - 88, and hotbar 1 sits 20 further right at 172; the y of 251 is
        // 270 - 19.
        assertEquals(List.of(new class_332.DrawnItem(class_1802.field_8077, 152, 251), new class_332.DrawnItem(class_1802.field_8077, 172, 251)),
                context.drawn);
    }
}
