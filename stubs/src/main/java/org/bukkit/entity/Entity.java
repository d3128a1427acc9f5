// Stand-in for the Bukkit API: what every entity offers the plugin.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    void setVelocity(Vector velocity);

    Location getLocation();

    World getWorld();

    boolean addPassenger(Entity passenger);

    void setCustomName(String name);
}
