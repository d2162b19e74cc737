/*
 * Limits block placing by phase. In the lobby and protection phases, only creative-mode players
 * may place blocks. During INGAME, only beacons, which are handed to Healstation.onHeal, and
 * trapped chests are allowed. In RESTART the event is left untouched.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.Healstation;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Listener für einen Block zum Platzieren
 */
public class LISTENER_BlockPlaceEvent implements Listener {

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if(Data.getState() == State.LOBBYPHASE || Data.getState() == State.SCHUTZPHASE) {
			if(p.getGameMode() == GameMode.CREATIVE) {
				e.setCancelled(false);
				return;
			}else {
				e.setCancelled(true);
				return;
			}
		}else if(Data.getState() == State.INGAME) {
			if(e.getBlock().getType().equals(Material.BEACON)) {
				e.setCancelled(false);
				Healstation.onHeal(e.getBlock());
			}else if(e.getBlock().getType().equals(Material.TRAPPED_CHEST)){
				e.setCancelled(false);
			}else {
				e.setCancelled(true);
			}
		}
	}

}
