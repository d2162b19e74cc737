package de.dravalin.ttt.methods;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class WorldResetter {

	/**
	 * Unloads the map without saving, so looted chests and placed blocks are not kept.
	 */
	public static void resetWorld(World w) {
		Bukkit.unloadWorld(w, false);
	}

}
