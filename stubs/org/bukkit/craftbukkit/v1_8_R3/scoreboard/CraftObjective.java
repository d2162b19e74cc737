// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class CraftObjective implements Objective {
    private final CraftScoreboard board;
    private String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

    CraftObjective(CraftScoreboard board, String name) {
        this.board = board;
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        for (Map.Entry<DisplaySlot, CraftObjective> e : board.slots.entrySet()) {
            if (e.getValue() == this) {
                return e.getKey();
            }
        }
        return null;
    }

    /** One objective per slot: taking a slot drops whatever was there; null clears this one's slot. */
    public void setDisplaySlot(DisplaySlot slot) {
        DisplaySlot old = getDisplaySlot();
        if (old != null) {
            board.slots.remove(old);
        }
        if (slot != null) {
            board.slots.put(slot, this);
        }
    }

    public Score getScore(String entry) {
        return new CraftScore(this, entry);
    }
}
