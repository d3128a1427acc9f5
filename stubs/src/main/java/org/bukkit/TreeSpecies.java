// Stand-in for the Bukkit API: the wood of a boat.
package org.bukkit;

public enum TreeSpecies {
    GENERIC, REDWOOD, BIRCH, JUNGLE, ACACIA, DARK_OAK
}
