// Stand-in for the Bukkit API: the server as a plugin sees it.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
}
