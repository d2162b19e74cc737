/*
 * Cancels item pickups for players in Data.Spectator; all other players pick up items normally.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class LISTENER_PlayerPickupItemEvent implements Listener {
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if(Data.Spectator.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
