// Stand-in for the Bukkit API: the static entry point, holding only what the plugin calls.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public final class Bukkit {
    private Bukkit() {
    }

    public static BlockData createBlockData(Material material) {
        return new BlockData() {
            @Override
            public String toString() {
                return material + " block data";
            }
        };
    }
}
