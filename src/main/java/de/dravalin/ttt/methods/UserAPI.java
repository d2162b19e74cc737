package de.dravalin.ttt.methods;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class UserAPI {

	/**
	 * Empty inventory and armour, full health and food, and SURVIVAL, so blocks can be placed in
	 * game. Spectators are set to ADVENTURE afterwards by their own code.
	 */
	public static void resetPlayer(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setHealth(20.0);
		p.setFoodLevel(20);
		p.setGameMode(GameMode.SURVIVAL);
	}

}
