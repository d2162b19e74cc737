package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Healstation {
	
	/**
	 * Every 10 ticks, alive players within 5 blocks heal by 0.5, up to their maximum health.
	 * Data.zeit counts down runs. At 0 the task stops, the block is removed, and zeit is reset to
	 * 40, then decremented to 39.
	 */
	public static void onHeal(Block block) {
		Data.weg = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				if(Data.zeit > 0) {
					for(Player all : Data.alive) {
						if(block.getLocation().distance(all.getLocation()) <= 5
								&& all.getHealth() != 20.0) {
							all.setHealth(Math.min(all.getHealth() + 0.5, all.getMaxHealth()));
						}
						// Played once per alive player on each run, whatever the distance.
						block.getLocation().getWorld().playEffect(block.getLocation(), Effect.HEART, 3);
					}
				} else {
					Bukkit.getScheduler().cancelTask(Data.weg);
					block.setType(Material.AIR);
					Data.zeit = 40;
				}
				Data.zeit = Data.zeit - 1;
			}
		}, 0, 10);
	}
}
