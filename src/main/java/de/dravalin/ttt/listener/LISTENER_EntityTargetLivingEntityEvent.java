/*
 * Keeps experience orbs away from spectators. When an orb targets a player in the spectator list,
 * the event is cancelled and the orb's target is set to itself.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;

import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

/**
 * Listener für einen Target Event
 */
public class LISTENER_EntityTargetLivingEntityEvent implements Listener {

	@EventHandler
	public void onTarget(EntityTargetLivingEntityEvent e) {
		if(e.getEntity() instanceof ExperienceOrb) {
			if(e.getTarget() instanceof Player) {
				if(Data.Spectator.contains(e.getTarget())) {
					e.setCancelled(true);
					e.setTarget(e.getEntity());
				}
			}
		}
	}
	
}
