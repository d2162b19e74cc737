// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** The line each recipient gets is String.format(format, display name, message). */
public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
    private String message;
    private String format = "<%1$s> %2$s";
    private final Set<Player> recipients;

    public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
        super(who);
        this.message = message;
        this.recipients = players;
    }

    public String getMessage() { return message; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public Set<Player> getRecipients() { return recipients; }

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
