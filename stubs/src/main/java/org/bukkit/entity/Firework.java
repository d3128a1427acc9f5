// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface Firework extends Projectile {
    void setFireworkMeta(org.bukkit.inventory.meta.FireworkMeta meta);

    void setShotAtAngle(boolean shotAtAngle);
}
