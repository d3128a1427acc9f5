// Stand-in for the Bukkit API: the extra data of a firework rocket.
package org.bukkit.inventory.meta;

public interface FireworkMeta extends ItemMeta {
}
