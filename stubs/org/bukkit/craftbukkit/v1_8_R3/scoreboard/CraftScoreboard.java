// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {
    final Map<String, CraftTeam> teams = new LinkedHashMap<String, CraftTeam>();
    final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();
    final Map<DisplaySlot, CraftObjective> slots = new EnumMap<DisplaySlot, CraftObjective>(DisplaySlot.class);

    /**
     * No length check here, whereas the real board refuses a team name over 16 characters.
     */
    public Team registerNewTeam(String name) {
        if (name == null || teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        CraftTeam t = new CraftTeam(this, name);
        teams.put(name, t);
        return t;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    /**
     * The criteria argument is ignored and names of any length pass, whereas the real board
     * refuses a null criteria and a name over 16 characters.
     */
    public Objective registerNewObjective(String name, String criteria) {
        if (name == null || objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        CraftObjective o = new CraftObjective(this, name);
        objectives.put(name, o);
        return o;
    }

    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    public void clearSlot(DisplaySlot slot) {
        slots.remove(slot);
    }

    public Set<String> getEntries() {
        Set<String> out = new LinkedHashSet<String>();
        for (CraftObjective o : objectives.values()) {
            out.addAll(o.scores.keySet());
        }
        for (CraftTeam t : teams.values()) {
            out.addAll(t.entries);
        }
        return out;
    }

    public Team getEntryTeam(String entry) {
        for (CraftTeam t : teams.values()) {
            if (t.entries.contains(entry)) {
                return t;
            }
        }
        return null;
    }
}
