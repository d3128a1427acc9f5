// Stand-in for the Bukkit API: string helpers for tab completion.
package org.bukkit.util;

import java.util.Collection;

public final class StringUtil {
    private StringUtil() {
    }

    /** Adds to collection each original that begins with token, case ignored, and returns collection. */
    public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals, T collection) {
        for (String original : originals) {
            if (original.regionMatches(true, 0, token, 0, token.length())) {
                collection.add(original);
            }
        }
        return collection;
    }
}
