// Stand-in for the Bukkit API: a world, where entities spawn and sounds play.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

public interface World {
    String getName();

    <T extends Entity> T spawn(Location location, Class<T> type);

    FallingBlock spawnFallingBlock(Location location, BlockData data);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
