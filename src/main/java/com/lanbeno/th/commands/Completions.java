/*
 * Suggests "reload" as the throw command's first argument to senders holding throw.reload or
 * throw.admin.
 */
package com.lanbeno.th.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.util.StringUtil;

public class Completions implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {

        List<String> complete = new ArrayList<>();

        // Later argument positions get an empty list.
        if (args.length == 1) {
            if (permission(sender, "reload")) {
                complete.add("reload");
            }

            // Keeps candidates starting with the typed text, ignoring case, so "re" yields
            // "reload" and "x" nothing.
            return StringUtil.copyPartialMatches(args[0], complete, new ArrayList<>());
        }
        return new ArrayList<>();
    }

    public boolean permission(CommandSender sender, String node) {
        return sender.hasPermission("throw." + node) || sender.hasPermission("throw.admin");
    }

}
