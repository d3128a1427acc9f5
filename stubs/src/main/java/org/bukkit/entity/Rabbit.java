// Stand-in for the Bukkit API: a rabbit and its types.
package org.bukkit.entity;

public interface Rabbit extends Entity {
    void setRabbitType(Type type);

    enum Type { BROWN, WHITE, BLACK, THE_KILLER_BUNNY }
}
