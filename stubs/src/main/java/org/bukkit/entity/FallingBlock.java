// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface FallingBlock extends Entity {
    void setDropItem(boolean drop);

    void setHurtEntities(boolean hurtEntities);
}
