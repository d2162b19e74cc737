/*
 * Adjusts damage between entities. Armour stands, item frames and zombies cannot be hurt, and hits
 * from spectators are blocked. Traitor-on-traitor damage is set to zero. Two named items change
 * damage to players. Any exception, such as a null item meta when a hand is empty, is swallowed,
 * so the event keeps whatever changes were already made.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.methods.ItemManager;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Listener für einen Damage Event
 */
public class LISTENER_EntityDamageByEntityEvent implements Listener {

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		try {
		if(e.getEntity().getType().equals(EntityType.ARMOR_STAND) || e.getEntity().getType().equals(EntityType.ITEM_FRAME)) {
			e.setCancelled(true);
		}
		// Damage is zeroed rather than cancelled, so the hit itself still lands.
		if(Data.Traitor.contains(e.getEntity()) && Data.Traitor.contains(e.getDamager())) {
			e.setDamage(0.0);
		}
		if(Data.Spectator.contains(e.getDamager())) {
			e.setCancelled(true);
		}
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if(e.getEntity() instanceof Player) {
				if(e.getDamager() instanceof Arrow) {
					Arrow arrow = (Arrow) e.getDamager();
					if(arrow.getShooter() instanceof Player) {
					Player attacker = (Player) arrow.getShooter();	
					// The check uses the item the shooter holds when the arrow hits, not when it
					// was fired.
					if(attacker.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§9One-Shot Bogen")){
				// A player hit by their own one-shot arrow takes no damage at all.
				if(!p.getName().equalsIgnoreCase(attacker.getName())) {	
				// 100 damage kills outright. A matching bow is then removed from the shooter's
				// inventory.
				e.setDamage(100.0);
				attacker.getInventory().removeItem(new ItemManager(Material.BOW).setDisplayName("§9One-Shot Bogen").setUnbreakable(true).build());
							} else {
							e.setCancelled(true);
							}
		} 
					}
					}
				
				if(e.getDamager() instanceof Player) {
					Player damager = (Player) e.getDamager();
					// The Knife leaves a fellow traitor's zero damage as it is.
					if(damager.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§cKnife")
							&& !(Data.Traitor.contains(p) && Data.Traitor.contains(damager))) {
						// A knife hit deals a fixed 40 and removes one matching knife stack from
						// the attacker: shears with data 238 named "§cKnife".
						e.setDamage(40.0);
						damager.getInventory().removeItem(new ItemManager(Material.SHEARS).setData((short) 238).setDisplayName("§cKnife").build());
					}
				} 
				
			}
		}
		if(e.getEntity() instanceof Zombie) {
			e.setCancelled(true);
		}
		
		}catch(Exception er) {
			
		}
	}
}
