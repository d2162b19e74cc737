/*
 * Removes a leaving player from the shared Data collections according to the game state. In the
 * lobby the leave is announced and scoreboards are refreshed. During the game the player is
 * dropped from every role and spectator set, and a winner check follows. During restart only
 * Data.alive is updated.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.game.LOBBYPHASE;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.ScoreboardManager;
import de.dravalin.ttt.methods.Winner;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LISTENER_PlayerQuitEvent implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(Data.getState() == State.LOBBYPHASE) {
			e.setQuitMessage("§7« §r" + p.getName() + " §3hat das Spiel verlassen");
			
			Data.TP.remove(p);
			Data.DP.remove(p);
			Data.alive.remove(p);
			
			// Runs after the removal, so the lobby phase is restarted with the reduced Data.alive.
			LOBBYPHASE.startLobbyphase();
			
			for(Player all : Data.alive) {
				all.playSound(all.getLocation(), Sound.NOTE_BASS, 3, 2);
				ScoreboardManager.setScoreboardLobbyphase(all);
			}
		} else if(Data.getState() == State.INGAME || Data.getState() == State.SCHUTZPHASE) {
			// The leave is not announced in the in-game and protection phases.
			e.setQuitMessage(null);
			
			Data.TP.remove(p);
			Data.Traitor.remove(p);
			Data.Innocent.remove(p);
			Data.Detektiv.remove(p);
			Data.DP.remove(p);
			Data.alive.remove(p);
			Data.Spectator.remove(p);
			
			// Placed after all removals so the winner check sees only the players still in the
			// sets.
			Winner.getWinner();
		} else if(Data.getState() == State.RESTART) {
			e.setQuitMessage(null);
			
			Data.alive.remove(p);
		}
	}
}
