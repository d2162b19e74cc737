/*
 * Handles /setlobby: with ttt.setlobby and no arguments at all, Spawns saves the lobby point. Any
 * argument gets the usage line, and without the permission only the no-permission line is sent.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.Spawns;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setlobby implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("setlobby")) {
            if (p.hasPermission("ttt.setlobby")) {
                // Unlike the other setup commands, the lobby takes no map name, since
                // Spawns.setLobby is given only the player.
                if (args.length == 0) {
                    // Spawns saves the admin's position as the lobby and answers.
                    Spawns.setLobby(p);
                } else {
                    p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/setlobby");
                }
            } else {
                p.sendMessage(Data.getNoPermission());
            }
        }
        
        return true;
    }
}
