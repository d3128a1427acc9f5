// Stand-in for the Bukkit API: a minecart the plugin spawns.
package org.bukkit.entity.minecart;

import org.bukkit.entity.Minecart;

public interface PoweredMinecart extends Minecart {
}
