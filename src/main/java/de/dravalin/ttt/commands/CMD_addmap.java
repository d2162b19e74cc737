/*
 * Handles /addmap for players with ttt.addmap. With exactly one argument it appends that map name
 * to Data.maps, saves the list under Maps in the config and confirms. Otherwise it shows the usage
 * text or the no-permission message.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_addmap implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("addmap")) {
            if (p.hasPermission("ttt.addmap")) {
                if (args.length == 1) {
                    // A name already in the list is appended again, so it then appears twice in
                    // the saved list.
                    Data.maps.add(args[0]);
                    Main.getInstance().getConfig().set("Maps", Data.maps);
                    Main.getInstance().saveConfig();
                    p.sendMessage(Data.getPrefix() + "§aDie Map §e" + args[0] + " §awurde erfolgreich hinzugefügt");
                } else {
                    p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/addmap <Map>");
                }
            } else {
                p.sendMessage(Data.getNoPermission());
            }
        }
        
        // Returning true keeps Bukkit from printing the command's own usage line.
        return true;
    }
}
