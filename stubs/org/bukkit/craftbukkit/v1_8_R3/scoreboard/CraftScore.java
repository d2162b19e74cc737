// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Score;

public class CraftScore implements Score {
    private final CraftObjective objective;
    private final String entry;

    CraftScore(CraftObjective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }

    public int getScore() {
        Integer v = objective.scores.get(entry);
        return v == null ? 0 : v;
    }

    public void setScore(int score) {
        objective.scores.put(entry, score);
    }

    public boolean isScoreSet() {
        return objective.scores.containsKey(entry);
    }
}
