/*
 * Cancels all damage in the lobby, protection and restart phases, and damage to spectators in
 * every phase. As a result, living players are hurt only while INGAME runs.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Listener für einen Damage Event
 */
public class LISTENER_EntityDamageEvent implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(Data.getState() == State.LOBBYPHASE || Data.getState() == State.SCHUTZPHASE) {
			e.setCancelled(true);
		}else if(Data.getState() == State.RESTART) {
			e.setCancelled(true);
		}
		if(Data.Spectator.contains(e.getEntity())) {
		e.setCancelled(true);
		}
		}
	}
