// Stand-in for the Bukkit API: the hand (or other slot) an event is for.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
