/*
 * Implements the traitor chat command. During INGAME, a traitor's "/t" command is cancelled and
 * its text is relayed to every traitor with a "[T]" tag. Non-traitors get a refusal instead.
 * Outside INGAME, the sender is told the chat only opens after the protection phase.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Listener für einen Command Event
 */
public class LISTENER_CommandPreProccedEvent implements Listener {

	
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		// Nur "/t" selbst, nicht andere Befehle wie "/tp" oder "/tell"
		if(e.getMessage().equals("/t") || e.getMessage().startsWith("/t ")) {
			if(Data.getState() == State.INGAME) {
				if(Data.Traitor.contains(e.getPlayer())) {
					e.setCancelled(true);
					for(Player all : Data.Traitor) {
						// replace strips every "/t " in the text, not just the prefix, and a bare
						// "/t" is relayed unchanged.
						all.sendMessage("§7[§4T§7] " + e.getPlayer().getName() + " §7» §f" + e.getMessage().replace("/t ", ""));
					}
				}else {
					// This branch does not cancel the event, so the command continues to normal
					// processing.
					e.getPlayer().sendMessage(Data.getPrefix() + "§cNur Traitor können diesen Chat benutzen");
				}
			}else {
				e.getPlayer().sendMessage(Data.getPrefix() + "§cDer §4Traitorchat §ckann erst nach der Schutzzeit benutzt werden");
			}
		}
	}
	
}
