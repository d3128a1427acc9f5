// Stand-in for the Bukkit API: the extra data of an item stack.
package org.bukkit.inventory.meta;

public interface ItemMeta {
}
