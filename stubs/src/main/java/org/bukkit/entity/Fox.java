// Stand-in for the Bukkit API: a fox and its types.
package org.bukkit.entity;

public interface Fox extends Entity {
    void setFoxType(Type type);

    enum Type { RED, SNOW }
}
