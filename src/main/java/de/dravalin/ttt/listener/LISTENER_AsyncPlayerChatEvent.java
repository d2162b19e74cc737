/*
 * Formats and routes player chat by game phase and role, using the shared Data role lists and
 * state. Spectators are muted in every phase except RESTART. During INGAME, innocents and
 * detectives chat with green and blue names. A traitor's message is cancelled and resent to every
 * role list instead. In SCHUTZPHASE every name is grey, while LOBBYPHASE and RESTART keep the
 * default format.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Listener für einen Chat Event
 */
public class LISTENER_AsyncPlayerChatEvent implements Listener{

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();
		if(Data.Spectator.contains(player)) {
			if(Data.getState() == State.RESTART) {
				e.setCancelled(false);
			}else {
				e.setCancelled(true);
			}
		}
		// Every "%" is doubled because the format string goes through String.format, where a lone
		// "%" would be read as a format specifier.
		String msg = e.getMessage().replaceAll("%", "%%");
		
		if(Data.getState() == State.LOBBYPHASE  || Data.getState() == State.RESTART || Data.getState() == State.INGAME) {
			if(Data.getState() == State.INGAME) {
				if(Data.Innocent.contains(player)) {
					e.setFormat(" "+ "§a" + player.getName() + " §7» §f" + msg);
				}else if(Data.Detektiv.contains(player)) {
					e.setFormat(" "+ "§9" + player.getName() + " §7» §f" + msg);
				} else if(Data.Traitor.contains(player)) {
					// Traitors and innocents see the traitor with a green name. The copies use the
					// raw message, since sendMessage does no format processing.
					e.setCancelled(true);
					for(Player all : Data.Detektiv) {
						all.sendMessage(" "+ "§9" + player.getName() + " §7» §f" + e.getMessage());
					}
					
					for(Player all : Data.Innocent) {
						all.sendMessage(" "+ "§a" + player.getName() + " §7» §f" + e.getMessage());
					}
					
					for(Player all : Data.Traitor) {
						all.sendMessage(" "+ "§a" + player.getName() + " §7» §f" + e.getMessage());
					}
				}
				
			}
		}else if(Data.getState() == State.SCHUTZPHASE) {
			e.setFormat(" "+ "§7" + player.getName() + " §7» §f" + msg);
		}
	}
	
}
