package de.dravalin.ttt.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Listener für einen Mob Spawn Event
 */
public class LISTENER_CreatureSpawnEvent implements Listener {

	@EventHandler
	public void onSpawn(CreatureSpawnEvent e) {
		// Only the plug-in's own spawns (corpses, creeper arrows) have the reason CUSTOM. Every
		// other mob is cancelled, in all phases.
		if(e.getSpawnReason() != CreatureSpawnEvent.SpawnReason.CUSTOM) {
			e.setCancelled(true);
		}
	}
	
}
