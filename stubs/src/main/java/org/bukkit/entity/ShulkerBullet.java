// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface ShulkerBullet extends Projectile {
    void setTarget(Entity target);
}
