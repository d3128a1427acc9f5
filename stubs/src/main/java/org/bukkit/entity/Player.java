// Stand-in for the Bukkit API: a player, who is an entity and a command sender.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends Entity, CommandSender, ProjectileSource {
    PlayerInventory getInventory();

    Location getEyeLocation();

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
