// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
    void setYield(float yield);
}
