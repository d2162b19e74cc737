package de.dravalin.ttt.listener;

import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

/**
 * Listener für einen Target Event
 */
public class LISTENER_EntityTargetEvent implements Listener {

	@EventHandler
	public void onTarget(EntityTargetEvent e) {
		// The corpses are zombies and never go after anyone.
		if(e.getEntity() instanceof Zombie) {
			e.setCancelled(true);
		}
	}
	
}
