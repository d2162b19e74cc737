package de.dravalin.ttt.methods;

import de.dravalin.ttt.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Respawn {

	/**
	 * Respawns the dead player after the given ticks, without the death screen.
	 */
	public static void Respawn(Player p, int ticks) {
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

			@Override
			public void run() {
				p.spigot().respawn();
			}
		}, ticks);
	}

}
