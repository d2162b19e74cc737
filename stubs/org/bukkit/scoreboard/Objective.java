// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.scoreboard;

public interface Objective {
    String getDisplayName();

    void setDisplayName(String displayName);

    void setDisplaySlot(DisplaySlot slot);

    Score getScore(String entry);
}
