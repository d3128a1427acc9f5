// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface Fireball extends Projectile {
    void setYield(float yield);

    void setIsIncendiary(boolean isIncendiary);
}
