/*
 * Handles /settesterbarrier <Nummer> <Map>: with ttt.settesterbarrier and exactly two arguments,
 * Spawns records the sender's position as the numbered tester barrier of that map. Otherwise the
 * usage line or the no-permission line is sent.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.Spawns;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_settesterbarrier implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("settesterbarrier")) {
            if (p.hasPermission("ttt.settesterbarrier")) {
                // The number comes first and then the map, as for /setlamp, so /settesterbarrier 3
                // Dust stores barrier 3 of Dust.
                if (args.length == 2) {
                    // The tester uses barriers 1 to 3.
                    Spawns.setTesterBarrier(p, Integer.valueOf(args[0]), args[1]);
                } else {
                    p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/settesterbarrier <Nummer> <Map>");
                }
            } else {
                p.sendMessage(Data.getNoPermission());
            }
        }
        
        return true;
    }
}
