// Stand-in for the Bukkit API: a player's inventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface PlayerInventory {
    ItemStack getItemInMainHand();

    boolean contains(Material material);
}
