/*
 * Decides at login whether a player may enter, based on the game state and free slots. When the
 * server is full during the lobby phase, only holders of ttt.premium can get in, and only by
 * kicking an online player without it. Logins are refused during restart and allowed during the
 * in-game and protection phases.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LISTENER_PlayerLoginEvent implements Listener {
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		if(Data.getState() == State.LOBBYPHASE) {
			int i = Bukkit.getMaxPlayers();
			
			// If more players are online than the maximum, this returns without changing the
			// result. If fewer are online, neither branch matches and the login proceeds.
			if(i < Bukkit.getOnlinePlayers().size()) {
				return;
			} else if(i == Bukkit.getOnlinePlayers().size()) {
				if(!p.hasPermission("ttt.premium")) {
					e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cDu benötigst §6Premium §coder höher, um diesen Server betreten zu können");
				}
				
				if(p.hasPermission("ttt.premium")) {
					int premium = 0;
					
					// Every online premium player sets the denial again. Example: max 12 with 12
					// premium players online, so the counter reaches 12 and the method returns
					// with the login denied.
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("ttt.premium")) {
							premium++;
							
							e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cDer Server ist komplett mit §6Premium §cSpielern voll");
							
							if(premium == Bukkit.getOnlinePlayers().size()) {
								return;
							}
						}
					}
					
					// The first online player without premium is kicked, and allow() replaces the
					// denial set in the loop above.
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(!all.hasPermission("ttt.premium")) {
							all.kickPlayer("§cDu wurdest von einem §6Premium §cgekickt");
							e.allow();
							return;
						}
					}
				} else {
					p.sendMessage("§cDu kannst dem Spiel nicht beitreten, da du kein §6Premium §cbesitzt");
				}
			}
		} else if(Data.getState() == State.RESTART) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cDer Server restartet gerade");
		} else if(Data.getState() == State.INGAME || Data.getState() == State.SCHUTZPHASE) {
			e.allow();
		}
	}
}
