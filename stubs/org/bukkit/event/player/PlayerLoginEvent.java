// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;

/** Fired before the player joins; a result other than ALLOWED keeps them out. */
public class PlayerLoginEvent extends PlayerEvent {
    public enum Result {
        ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
    }

    private Result result = Result.ALLOWED;
    private String message = "";

    public PlayerLoginEvent(Player player, String hostname, InetAddress address) {
        super(player);
    }

    public Result getResult() { return result; }
    public String getKickMessage() { return message; }

    public void allow() {
        result = Result.ALLOWED;
        message = "";
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.message = message;
    }
}
