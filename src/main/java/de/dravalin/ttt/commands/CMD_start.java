/*
 * Lets a player with ttt.start shorten the lobby countdown to 10 when enough players are alive and
 * the lobby phase is running.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_start implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("start")) {
            // Without ttt.start nothing happens and no message is sent.
            if (p.hasPermission("ttt.start")) {
                // Requires at least six players in Data.alive, as the lobby countdown does.
                if (Data.alive.size() > 5) {
                    if (Data.getState() == State.LOBBYPHASE) {
                        // Only a countdown above 11 is cut, so 60 becomes 10. At 11 or less the
                        // round counts as already starting, and only a message is sent.
                        if (Data.LOBBYPHASE > 11) {
                            Data.LOBBYPHASE = 10; 
                        } else {
                            p.sendMessage(Data.getPrefix() + "§cDie Runde startet schon");
                        }
                    } else {
                        p.sendMessage(Data.getPrefix() + "§cDie Lobbyphase ist schon vorbei");
                    }
                } else {
                    p.sendMessage(Data.getPrefix() + "§cEs müssen mindestens §e6 Spieler §cin der Runde sein, damit du das Spiel starten kannst");
                }
            }
        }
        return true;
    }
}
