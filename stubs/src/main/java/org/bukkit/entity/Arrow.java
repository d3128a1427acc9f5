// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface Arrow extends Projectile {
    void setCritical(boolean critical);
}
