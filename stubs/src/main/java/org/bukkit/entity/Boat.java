// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface Boat extends Entity {
    void setWoodType(org.bukkit.TreeSpecies species);
}
