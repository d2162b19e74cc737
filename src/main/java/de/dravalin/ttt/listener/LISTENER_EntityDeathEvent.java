/*
 * Dead creepers drop neither items nor experience. Every other entity death is left unchanged.
 */
package de.dravalin.ttt.listener;

import org.bukkit.entity.Creeper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Listener für einen Entity Died Event
 */
public class LISTENER_EntityDeathEvent implements Listener {

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		if(e.getEntity() instanceof Creeper) {
			e.setDroppedExp(0);
			e.getDrops().clear();
		}
	}
	
}
