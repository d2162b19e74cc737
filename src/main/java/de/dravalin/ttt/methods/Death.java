package de.dravalin.ttt.methods;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;

public class Death {

	/**
	 * Leaves a zombie as the corpse. The stick identifies it by its name without colours, so the
	 * name must stay "§7" + the player's name.
	 */
	public static void setupDeath(Player p) {
		Zombie corpse = (Zombie) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
		corpse.setCustomName("§7" + p.getName());
		corpse.setCustomNameVisible(true);
	}

}
