// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);
    void sendMessage(String[] messages);
    String getName();
    Server getServer();
    boolean hasPermission(String name);
    boolean isOp();
}
