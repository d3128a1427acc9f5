/*
 * Handles the throw command: with no arguments it sends the configured usage message, and "reload"
 * re-reads both YAML files through the plugin instance, then reports back; text comes from
 * config.yml with %prefix% replaced by messages.prefix.
 */
package com.lanbeno.th.commands;

import com.lanbeno.th.Main;
import com.lanbeno.th.utils.Options;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        String prefix = Main.getSetting().getString("messages.prefix");

        if (args.length == 0) {
            if (!Options.permission(sender, "command")) {
                return true;
            }

           if (sender instanceof Player) {
               sender.sendMessage(Options.color(Main.getSetting().getString("messages.throw-usage").replace("%prefix%", prefix)));
               return true;
           }

           sender.sendMessage(Options.color(Main.getSetting().getString("messages.throw-usage").replace("%prefix%", prefix)));
           return true;
        }

        if (args[0].equalsIgnoreCase("reload")) {
            if (!Options.permission(sender, "reload")) {
                return true;
            }

            Main.getInstance().reload();
            Main.getInstance().getLogger().info("Reloading config.yml");
            // Reread after reload because getSetting now returns a new configuration, so the reply
            // shows an edited prefix.
            prefix = Main.getSetting().getString("messages.prefix");
            sender.sendMessage(Options.color(Main.getSetting().getString("messages.reload").replace("%prefix%", prefix)));
        }

        // True even for unknown subcommands, so Bukkit never prints the plugin.yml usage line.
        return true;
    }
}
