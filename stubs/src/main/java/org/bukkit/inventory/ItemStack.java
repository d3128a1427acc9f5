// Stand-in for the Bukkit API: a stack of items; like the server's own stacks, one of no items is AIR.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return amount > 0 ? type : Material.AIR;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** A FireworkMeta for a firework rocket, a plain ItemMeta for anything else. */
    public ItemMeta getItemMeta() {
        String text = type + " meta";
        if (type == Material.FIREWORK_ROCKET) {
            return new FireworkMeta() {
                @Override
                public String toString() {
                    return text;
                }
            };
        }
        return new ItemMeta() {
            @Override
            public String toString() {
                return text;
            }
        };
    }

    @Override
    public String toString() {
        return amount > 0 ? type + " x" + amount : "empty";
    }
}
