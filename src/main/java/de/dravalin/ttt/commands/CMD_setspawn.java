/*
 * Handles /setspawn <Map> <Nummer>: with ttt.setspawn and exactly two arguments, Spawns stores the
 * sender's position as the numbered spawn of that map.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.Spawns;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setspawn implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("setspawn")) {
            if (p.hasPermission("ttt.setspawn")) {
                // Here the map comes first and the number second, so /setspawn Dust 3 passes
                // ("Dust", 3, p), with args[1] parsed by Integer.valueOf.
                if (args.length == 2) {
                    // The round start teleports player i to spawn i of the map.
                    Spawns.setSpawn(args[0], Integer.valueOf(args[1]), p);
                } else {
                    p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/setspawn <Map> <Nummer>");
                }
            } else {
                p.sendMessage(Data.getNoPermission());
            }
        }
        
        return true;
    }
}
