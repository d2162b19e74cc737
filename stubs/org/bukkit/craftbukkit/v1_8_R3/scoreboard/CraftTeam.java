// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.scoreboard.Team;

public class CraftTeam implements Team {
    private final CraftScoreboard board;
    private final String name;
    private String prefix = "";
    final Set<String> entries = new LinkedHashSet<String>();

    CraftTeam(CraftScoreboard board, String name) {
        this.board = board;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        if (prefix == null) {
            throw new IllegalArgumentException("Prefix cannot be null");
        }
        this.prefix = prefix;
    }

    /** An entry is on at most one team per board: adding it here removes it from its old team. */
    public void addEntry(String entry) {
        for (CraftTeam t : board.teams.values()) {
            if (t != this) {
                t.entries.remove(entry);
            }
        }
        entries.add(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }
}
