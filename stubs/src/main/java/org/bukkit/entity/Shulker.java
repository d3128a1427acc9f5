// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface Shulker extends Entity {
    void setColor(org.bukkit.DyeColor color);
}
