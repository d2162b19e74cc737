/*
 * Handles /setbutton: a sender with ttt.setbutton and exactly one argument, the map name, has
 * Spawns store the sender's position as that map's button. A wrong argument count gets the usage
 * line, and a missing permission gets the no-permission line.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.Spawns;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setbutton implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("setbutton")) {
            if (p.hasPermission("ttt.setbutton")) {
                if (args.length == 1) {
                    // Only this button of the map starts the tester.
                    Spawns.setButton(p, args[0]);
                } else {
                    p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/setbutton <Map>");
                }
            } else {
                p.sendMessage(Data.getNoPermission());
            }
        }
        
        // Returning true in every branch keeps Bukkit from also printing the command's own usage
        // text.
        return true;
    }
}
