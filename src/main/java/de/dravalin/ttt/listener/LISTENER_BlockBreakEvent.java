package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Listener für einen Block zum Abbauen
 */
public class LISTENER_BlockBreakEvent implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Before INGAME, only creative-mode players may break blocks. Everyone else is cancelled.
		if(Data.getState() == State.LOBBYPHASE || Data.getState() == State.SCHUTZPHASE) {
			if(p.getGameMode() == GameMode.CREATIVE) {
				e.setCancelled(false);
			}else {
				e.setCancelled(true);
			}
		}else if(Data.getState() == State.INGAME) {
			// The map is not to be broken in game, whatever the game mode.
			e.setCancelled(true);
		}
	}

}
