// Stand-in for the Bukkit API: a mob the plugin spawns from a spawn egg.
package org.bukkit.entity;

public interface TraderLlama extends Entity {
}
