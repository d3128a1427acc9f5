// Stand-in for the Bukkit API: an entity the plugin spawns.
package org.bukkit.entity;

public interface Hoglin extends Entity {
    void setImmuneToZombification(boolean flag);
}
