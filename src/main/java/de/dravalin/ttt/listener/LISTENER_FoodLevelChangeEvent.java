/*
 * Cancels every food level change in all phases, so hunger never moves through this event.
 */
package de.dravalin.ttt.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Listener für einen Hunger Event
 */
public class LISTENER_FoodLevelChangeEvent implements Listener {

	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}
	
}
