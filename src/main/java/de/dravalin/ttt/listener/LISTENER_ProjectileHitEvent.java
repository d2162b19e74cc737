/*
 * Removes every arrow shot by a player as soon as it hits. If the shooter is a traitor holding at
 * least one spawn egg with data value 50 named "§cCreeper Pfeile", one egg is used up and a
 * creeper is spawned where the arrow landed.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.ItemManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class LISTENER_ProjectileHitEvent implements Listener {
	
	@EventHandler
	public void onArrowHit(ProjectileHitEvent event) {
		if(event.getEntity().getShooter() instanceof Player
				&& event.getEntity() instanceof Arrow) {
			// Happens for every player-shot arrow, before the traitor check.
			event.getEntity().remove();
			Player p = (Player) event.getEntity().getShooter();
			
			// containsAtLeast matches similar stacks, so the material, data value and display name
			// must all equal the shop item.
			if(p.getInventory().containsAtLeast(new ItemManager(Material.MONSTER_EGG).setData((short) 50).setDisplayName("§cCreeper Pfeile").build(), 1)
					&& Data.Traitor.contains(p)) {
				p.getInventory().removeItem(new ItemManager(Material.MONSTER_EGG).setAmount(1).setData((short) 50).setDisplayName("§cCreeper Pfeile").build());
				Location locArrow = event.getEntity().getLocation();
				locArrow.getWorld().spawnCreature(locArrow, CreatureType.CREEPER);
			}
		}
		
	}
}
