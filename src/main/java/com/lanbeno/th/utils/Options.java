package com.lanbeno.th.utils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Options {

    // True with throw.<node> or throw.admin.
    public static boolean permission(CommandSender sender, String node) {
        return sender.hasPermission("throw." + node) || sender.hasPermission("throw.admin");
    }

    // Turns & colour codes, such as &a, into Minecraft's.
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
