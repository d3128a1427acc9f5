// Stand-in for the Bukkit API: turns alternate colour codes such as &a into Minecraft's section-sign codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    private ChatColor() {
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])")
                .matcher(textToTranslate)
                .replaceAll(code -> "\u00A7" + code.group(1).toLowerCase());
    }
}
