// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    RED('c'), YELLOW('e');

    private static final Pattern STRIP = Pattern.compile("(?i)\u00A7[0-9A-FK-OR]");
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    public static String stripColor(String input) {
        return input == null ? null : STRIP.matcher(input).replaceAll("");
    }
}
