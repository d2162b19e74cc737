/*
 * Handles /settesteroutside <Map>: with ttt.settesteroutside and exactly one argument, Spawns
 * stores the sender's position through setRaus as the tester's way-out point for that map.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.Spawns;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_settesteroutside implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("settesteroutside")) {
            if (p.hasPermission("ttt.settesteroutside")) {
                // The map name is args[0], so /settesteroutside Dust stores the point that
                // Spawns.getRaus("Dust") later returns.
                if (args.length == 1) {
                    // Where other players near the tester are moved out to.
                    Spawns.setRaus(p, args[0]);
                } else {
                    p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/settesteroutside <Map>");
                }
            } else {
                p.sendMessage(Data.getNoPermission());
            }
        }
        
        // Returning true in every branch means Bukkit adds no usage message.
        return true;
    }
}
