// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.scoreboard;

public interface Team {
    String getName();

    String getPrefix();

    void setPrefix(String prefix);

    void addEntry(String entry);

    boolean hasEntry(String entry);
}
