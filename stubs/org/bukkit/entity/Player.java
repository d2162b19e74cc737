// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender {
    String getDisplayName();
    void kickPlayer(String message);
    void playSound(Location location, Sound sound, float volume, float pitch);
    void playEffect(Location location, Effect effect, int data);
    void hidePlayer(Player player);
    boolean canSee(Player player);
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard);
    void setAllowFlight(boolean flight);
    boolean isFlying();
    /** Throws unless flight is allowed. */
    void setFlying(boolean value);
    int getFoodLevel();
    void setFoodLevel(int value);
    Spigot spigot();

    /** The Spigot additions; the host's player gives one that works. */
    class Spigot {
        public void setCollidesWithEntities(boolean collides) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void respawn() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
