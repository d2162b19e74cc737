/*
 * Blocks item drops in three independent checks, and any one of them can cancel the drop. All
 * drops are blocked during the lobby phase. While in game, drops of the listed named items are
 * blocked. A player in Data.Spectator can never drop anything.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class LISTENER_PlayerDropItemEvent implements Listener {

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		
		if(Data.getState() == State.LOBBYPHASE) {
			
			e.setCancelled(true);
			
		}if(Data.getState() == State.INGAME && e.getItemDrop().getItemStack().hasItemMeta()
				&& e.getItemDrop().getItemStack().getItemMeta().hasDisplayName()) {
			
			// Names are compared only after hasItemMeta and hasDisplayName pass. The match ignores
			// case but includes the leading color code, so an item with the same text and another
			// color code can still be dropped.
			if(e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§cCreeper Pfeile")
				|| e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§cInnocent Ticket")
				|| e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§cTauscher")
				|| e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§cFake Chest")
				|| e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§cKnife")
				|| e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§9Healing Station")
				|| e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§9One-Shot Bogen")
				|| e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§9Tauscher")) {
				
				e.setCancelled(true);
				
			}	
				
		}if(Data.Spectator.contains(e.getPlayer())) {
			
			e.setCancelled(true);
			
		}
		
		
		
	}
	
}
