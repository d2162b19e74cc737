// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftScoreboardManager implements ScoreboardManager {
    private final CraftScoreboard mainScoreboard = new CraftScoreboard();

    public CraftScoreboardManager() {
    }

    /** The board players start with (host use). */
    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    public Scoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }
}
