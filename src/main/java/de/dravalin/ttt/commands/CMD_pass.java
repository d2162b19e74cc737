/*
 * Handles /pass for players with ttt.pass. It adds or removes traitor or detective passes for a
 * named player through MYSQLStats, then tells the sender how many were given or taken. The
 * arguments are action, player name, pass type and count.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.mysql.MYSQLStats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_pass implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;

        // Without ttt.pass nothing is done and no message is sent.
        if (cmd.getName().equalsIgnoreCase("pass") && p.hasPermission("ttt.pass")) {
            // Exactly four arguments, the last a whole number, are required. Anything else gets the
            // usage text.
            if (args.length == 4 && args[3].matches("-?\\d{1,9}")) {

                // An action other than add or remove, or a type other than Traitor or Detektive,
                // does nothing and sends no message.
                if (args[0].equalsIgnoreCase("add")) {

                    if (args[2].equalsIgnoreCase("Traitor")) {
                        // The pattern checked above allows an optional minus and one to nine
                        // digits, so this parse cannot overflow. For example, 999999999 passes,
                        // 1234567890 gets the usage text, and a negative count such as -5 is
                        // accepted.
                        int i = Integer.valueOf(args[3]);
                        // Bukkit.getPlayer searches only online players and returns null when none
                        // matches; the result goes to MYSQLStats unchanged.
                        Player target = Bukkit.getPlayer(args[1]);
                        MYSQLStats.addTPass(target, i);
                        // A reference comparison picks the message: giving passes to oneself reads
                        // as received, otherwise as handed out.
                        if(target == p) {
                            p.sendMessage(Data.getPrefix() + "§3Du hast §e" + i + " §4Traitorpässe §3erhalten");
                        } else {
                            p.sendMessage(Data.getPrefix() + "§3Du hast §e" + i + " §4Traitorpässe §3vergeben");
                        }
                    } else {
                        if (args[2].equalsIgnoreCase("Detektive")) {
                            int i = Integer.valueOf(args[3]);
                            Player target = Bukkit.getPlayer(args[1]);
                            MYSQLStats.addDPass(target, i);
                            if(target == p) {
                                p.sendMessage(Data.getPrefix() + "§3Du hast §e" + i + " §9Detektivepässe §3erhalten");
                            } else {
                                p.sendMessage(Data.getPrefix() + "§3Du hast §e" + i + " §9Detektivepässe §3vergeben");
                            }
                        }
                    }
                } else if (args[0].equalsIgnoreCase("remove")) {

                    if (args[2].equalsIgnoreCase("Traitor")) {
                        int i = Integer.valueOf(args[3]);
                        Player target = Bukkit.getPlayer(args[1]);
                        MYSQLStats.removeTPass(target, i);
                        if(target == p) {
                            p.sendMessage(Data.getPrefix() + "§3Du hast dir §e" + i + " §4Traitorpässe §3entzogen");
                        } else {
                            p.sendMessage(Data.getPrefix() + "§3Du hast §e" + i + " §4Traitorpässe §3entzogen");
                        }
                    } else {
                        if (args[2].equalsIgnoreCase("Detektive")) {
                            int i = Integer.valueOf(args[3]);
                            Player target = Bukkit.getPlayer(args[1]);
                            // In this branch the message is sent before removeDPass runs, whereas
                            // the other three branches update the stats first.
                            if(target == p) {
                                p.sendMessage(Data.getPrefix() + "§3Du hast dir §e" + i + " §9Detektivpässe §3entzogen");
                            } else {
                                p.sendMessage(Data.getPrefix() + "§3Du hast §e" + i + " §9Detektivpässe §3entzogen");
                            }
                            MYSQLStats.removeDPass(target, i);
                        }
                    }
                }
            } else {
                p.sendMessage(Data.getPrefix() + "§3Bitte benutze §e/pass <add/remove> <Name> <Traitor/Detektive> <Anzahl>");
            }
        }
        // Always true, so Bukkit never prints the command's own usage line; the usage text above
        // is sent instead.
        return true;
    }
}
