// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;

/** Fired before the player joins; a result other than ALLOWED keeps them out. */
public class PlayerLoginEvent extends PlayerEvent {
    public enum Result {
        ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
    }

    private final String hostname;
    private final InetAddress address;
    private Result result = Result.ALLOWED;
    private String message = "";

    public PlayerLoginEvent(Player player, String hostname, InetAddress address) {
        super(player);
        this.hostname = hostname;
        this.address = address;
    }

    public String getHostname() { return hostname; }
    public InetAddress getAddress() { return address; }
    public Result getResult() { return result; }
    public void setResult(Result result) { this.result = result; }
    public String getKickMessage() { return message; }
    public void setKickMessage(String message) { this.message = message; }

    public void allow() {
        result = Result.ALLOWED;
        message = "";
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.message = message;
    }
}
