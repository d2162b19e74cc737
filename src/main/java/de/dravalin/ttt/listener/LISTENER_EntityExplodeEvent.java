/*
 * Cancels every explosion caused by an entity, whatever the game phase.
 */
package de.dravalin.ttt.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Listener für einen Explode Event
 */
public class LISTENER_EntityExplodeEvent implements Listener {

	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		e.setCancelled(true);
	}
	
}
