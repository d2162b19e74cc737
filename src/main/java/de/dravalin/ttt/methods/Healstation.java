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
	 * Each station counts down its own Data.zeit runs and keeps its own task id. At 0 its task
	 * stops and the block is removed.
	 */
	public static void onHeal(Block block) {
		final int[] task = new int[1];
		task[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			int zeit = Data.zeit;
			
			@Override
			public void run() {
				if(zeit > 0) {
					for(Player all : Data.alive) {
						if(block.getLocation().distance(all.getLocation()) <= 5
								&& all.getHealth() != 20.0) {
							all.setHealth(Math.min(all.getHealth() + 0.5, all.getMaxHealth()));
						}
						// Played once per alive player on each run, whatever the distance.
						block.getLocation().getWorld().playEffect(block.getLocation(), Effect.HEART, 3);
					}
				} else {
					Bukkit.getScheduler().cancelTask(task[0]);
					block.setType(Material.AIR);
				}
				zeit = zeit - 1;
			}
		}, 0, 10);
	}
}
