// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Team registerNewTeam(String name);

    Team getTeam(String name);

    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(DisplaySlot slot);

    void clearSlot(DisplaySlot slot);

    Set<String> getEntries();

    Team getEntryTeam(String entry);
}
