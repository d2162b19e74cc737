/*
 * Shows a short TTT title with a click sound to one player, using a repeating task that cancels
 * itself on its second run.
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Welcome {
	
	
	private static HashMap<Player, Integer> scheduler = new HashMap<Player, Integer>();
	
	public static void startScheduler(final Player p) {
		// Runs every 2 ticks from delay 0; the task id is stored here when scheduling returns,
		// before the second run reads it back to cancel.
		scheduler.put(p , Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			public int count = 0;
			@Override
			public void run() {
				if(count == 0) {
					MessageAPI.sendTitle(p, 0, 20, 5, "§4TTT", "");
					p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				}
				if(count == 1) {
					count = 0;
					Bukkit.getScheduler().cancelTask(scheduler.get(p));
				}
				count++;
			}
		}, 0, 2));
	}
	
	public static HashMap<Player, Integer> getScheduler() {
		return scheduler;
	}
	

}
