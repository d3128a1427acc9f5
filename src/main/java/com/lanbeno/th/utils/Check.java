package com.lanbeno.th.utils;

import com.lanbeno.th.Main;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * The listeners negate these checks: each returns false when the world or material is what its name
 * says, and true otherwise. The lists are read from checklist.yml on each call, so /throw reload applies.
 */
public class Check {

    // False when checklist.yml lists the world, so nothing is thrown there.
    public static boolean worldBlacklist(World world, Player player) {
        return !Main.getListings().getStringList("worlds").contains(world.getName());
    }

    // False when checklist.yml lists the block, so it is never thrown as a falling block.
    public static boolean isBlacklist(Material material) {
        return !Main.getListings().getStringList("blocks").contains(material.name());
    }

    // False for a boat item.
    public static boolean isBoat(Material material) {
        return !material.name().endsWith("_BOAT");
    }

    // False for a spawn egg.
    public static boolean isSpawnEgg(Material material) {
        return !material.name().endsWith("_SPAWN_EGG");
    }

}
