/*
 * Contract for a player's list of locked screen slot ids; PlayerEntityMixin implements it.
 */
package com.zalvilia.inventorylock;

import java.util.List;

public interface LockedInventoryUser {
    List<Integer> getLockedSlots();
    void addLockedSlot(int slotId);
    void clearLockedSlots();
}
