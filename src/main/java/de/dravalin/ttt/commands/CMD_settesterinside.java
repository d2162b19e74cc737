/*
 * Handles /settesterinside <Map>: with ttt.settesterinside and exactly one argument, Spawns stores
 * the sender's position as the tester point of that map through setTester.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.Spawns;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_settesterinside implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("settesterinside")) {
            if (p.hasPermission("ttt.settesterinside")) {
                // Exactly one argument is needed, so both /settesterinside and /settesterinside
                // Dust x get the usage line.
                if (args.length == 1) {
                    // The point inside the tester that the button teleports to.
                    Spawns.setTester(p, args[0]);
                } else {
                    p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/settesterinside <Map>");
                }
            } else {
                p.sendMessage(Data.getNoPermission());
            }
        }
        
        // Returning true in every branch means Bukkit never adds its own usage message.
        return true;
    }
}
