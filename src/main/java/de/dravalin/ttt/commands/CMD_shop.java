/*
 * Opens the traitor or detective shop for the sending player while the state is INGAME. Other
 * roles, or any other game state, get a refusal message.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.DetektiveShop;
import de.dravalin.ttt.methods.TraitorShop;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_shop implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("shop")) {
            if (Data.getState() == State.INGAME) {

                // Traitor membership is checked first, so a player in both lists gets the traitor
                // shop.
                if (Data.Traitor.contains(p)) {
                    TraitorShop.getTraitorShop(p);
                } else if (Data.Detektiv.contains(p)) {
                    DetektiveShop.getDetektiveShop(p);
                } else p.sendMessage(Data.getPrefix() + "§cDu hast keinen Shop");
            } else p.sendMessage(Data.getPrefix() + "§cDu kannst den Shop erst nach der Schutzphase öffnen");
        }

        // Returning true keeps Bukkit from printing its usage message.
        return true;
    }
}
