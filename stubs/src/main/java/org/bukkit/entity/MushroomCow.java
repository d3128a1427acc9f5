// Stand-in for the Bukkit API: a mooshroom and its variants.
package org.bukkit.entity;

public interface MushroomCow extends Entity {
    void setVariant(Variant variant);

    enum Variant { RED, BROWN }
}
