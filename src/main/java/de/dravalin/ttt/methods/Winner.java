package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Winner {

	/**
	 * Called once the role lists are updated after a death or quit. No Traitor left: the
	 * Innocents win (the Detektive with them). No Innocent and no Detektiv left: the Traitors win.
	 * Otherwise the round goes on. Once the round is over (RESTART), it does nothing.
	 */
	public static void getWinner() {
		if(Data.getState() == State.RESTART) {
			return;
		}
		if(Data.Traitor.isEmpty()) {
			win("§aInnocents");
		} else if(Data.Innocent.isEmpty() && Data.Detektiv.isEmpty()) {
			win("§4Traitor");
		}
	}

	/**
	 * Stops every task of this plug-in, announces the winners and shuts the server down after
	 * Data.RESTART seconds. Main.onDisable then kicks everyone and resets the map.
	 */
	private static void win(String team) {
		Bukkit.getScheduler().cancelTasks(Main.getInstance());
		Data.setState(State.RESTART);
		Motd.refreshMOTD();

		for(Player all : Bukkit.getOnlinePlayers()) {
			all.sendMessage(Data.getPrefix() + "§3Die " + team + " §3haben die Runde gewonnen");
			MessageAPI.sendTitle(all, 20, 60, 20, team, "§3haben gewonnen");
		}

		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {

			@Override
			public void run() {
				if(Data.RESTART > 1) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Der Server restartet in §e" + Data.RESTART + " §3Sekunden");
					}
				} else if(Data.RESTART == 1) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Der Server restartet in §e" + Data.RESTART + " §3Sekunde");
					}
				} else if(Data.RESTART == 0) {
					// This countdown stops too, so it never runs below 0.
					Bukkit.getScheduler().cancelTasks(Main.getInstance());
					Bukkit.shutdown();
				}
				Data.RESTART--;
			}
		}, 0L, 20L);
	}

}
