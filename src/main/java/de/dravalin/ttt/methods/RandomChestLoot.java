/*
 * Hands out weapon loot when a player clicks a loot block, giving only weapons the player does not
 * yet carry. Both static methods check the player's inventory, add items built through ItemManager
 * and play feedback. They then turn the clicked block into air so it yields loot once. When there
 * is nothing new to give, they cancel the interaction and leave the block in place.
 */
package de.dravalin.ttt.methods;

import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;

public class RandomChestLoot {

	/**
	 * Checks which of bow, wooden sword and stone sword the inventory holds and runs the one
	 * branch for that combination; the eight branches cover every combination. Rewards come only
	 * from the missing weapons: with none held, one of three; with one held, one of the other two;
	 * with two held, the last one. Every bow is given together with 32 arrows.
	 */
	public static void getRandomChestItem(Player p, PlayerInteractEvent e) {
		if (!p.getInventory().contains(Material.BOW) && !p.getInventory().contains(Material.WOOD_SWORD)
				&& !p.getInventory().contains(Material.STONE_SWORD)) {
			Random r = new Random();
			// nextInt(3) yields 0, 1 or 2 with equal chance, so each weapon has a one-in-three
			// chance; the two-way branches below use nextInt(2) for an even split.
			int zufall = r.nextInt(3);
			switch (zufall) {
			case 0:
				p.getInventory().addItem(new ItemManager(Material.BOW).setDisplayName("§7Bogen").build());
				p.getInventory().addItem(new ItemManager(Material.ARROW).setDisplayName("§7Pfeile").setAmount(32).setUnbreakable(true).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				// The block becomes air only after the item has been added, so the same block
				// cannot be looted a second time.
				e.getClickedBlock().setType(Material.AIR);
				break;
			case 1:
				p.getInventory().addItem(new ItemManager(Material.WOOD_SWORD).setDisplayName("§7Holzschwert").setUnbreakable(true).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			case 2:
				p.getInventory().addItem(new ItemManager(Material.STONE_SWORD).setDisplayName("§7Steinschwert").setUnbreakable(true).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			}
		} else if (p.getInventory().contains(Material.BOW) && !p.getInventory().contains(Material.WOOD_SWORD)
				&& !p.getInventory().contains(Material.STONE_SWORD)) {
			Random r = new Random();
			int zufall = r.nextInt(2);
			switch (zufall) {
			case 0:
				p.getInventory().addItem(new ItemManager(Material.WOOD_SWORD).setDisplayName("§7Holzschwert").setUnbreakable(true).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			case 1:
				p.getInventory().addItem(new ItemManager(Material.STONE_SWORD).setDisplayName("§7Steinschwert").setUnbreakable(true).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			}
		} else if (p.getInventory().contains(Material.WOOD_SWORD) && !p.getInventory().contains(Material.STONE_SWORD) && !p.getInventory().contains(Material.BOW)) {
			Random r = new Random();
			int zufall = r.nextInt(2);
			switch (zufall) {
			case 0:
				p.getInventory().addItem(new ItemManager(Material.BOW).setDisplayName("§7Bogen").setUnbreakable(true).build());
				p.getInventory().addItem(new ItemManager(Material.ARROW).setDisplayName("§7Pfeile").setAmount(32).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			case 1:
				p.getInventory().addItem(new ItemManager(Material.STONE_SWORD).setDisplayName("§7Steinschwert").setUnbreakable(true).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			}
		} else if (p.getInventory().contains(Material.STONE_SWORD) && !p.getInventory().contains(Material.WOOD_SWORD) && !p.getInventory().contains(Material.BOW)) {
			Random r = new Random();
			int zufall = r.nextInt(2);
			switch (zufall) {
			case 0:
				p.getInventory().addItem(new ItemManager(Material.BOW).setDisplayName("§7Bogen").setUnbreakable(true).build());
				p.getInventory().addItem(new ItemManager(Material.ARROW).setDisplayName("§7Pfeile").setAmount(32).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			case 1:
				p.getInventory().addItem(new ItemManager(Material.WOOD_SWORD).setDisplayName("§7Holzschwert").setUnbreakable(true).build());
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				e.getClickedBlock().setType(Material.AIR);
				break;
			}
		} else if (p.getInventory().contains(Material.BOW) && p.getInventory().contains(Material.WOOD_SWORD) && !p.getInventory().contains(Material.STONE_SWORD)) {
			p.getInventory().addItem(new ItemManager(Material.STONE_SWORD).setDisplayName("§7Steinschwert").setUnbreakable(true).build());
			p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
			e.getClickedBlock().setType(Material.AIR);
		} else if (p.getInventory().contains(Material.BOW) && p.getInventory().contains(Material.STONE_SWORD) && !p.getInventory().contains(Material.WOOD_SWORD)) {
			p.getInventory().addItem(new ItemManager(Material.WOOD_SWORD).setDisplayName("§7Holzschwert").setUnbreakable(true).build());
			p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
			e.getClickedBlock().setType(Material.AIR);
		} else if (p.getInventory().contains(Material.WOOD_SWORD) && p.getInventory().contains(Material.STONE_SWORD) && !p.getInventory().contains(Material.BOW)) {
			p.getInventory().addItem(new ItemManager(Material.BOW).setDisplayName("§7Bogen").setUnbreakable(true).build());
			p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
			p.getInventory().addItem(new ItemManager(Material.ARROW).setDisplayName("§7Pfeile").setAmount(32).build());
			e.getClickedBlock().setType(Material.AIR);
		} else if (p.getInventory().contains(Material.WOOD_SWORD) && p.getInventory().contains(Material.STONE_SWORD) && p.getInventory().contains(Material.BOW)) {
			e.setCancelled(true);
		}

	}

	/**
	 * Grants one iron sword per player. If one is already in the inventory, the interaction is
	 * cancelled and the block stays. Otherwise the ender-signal effect plays at the block's
	 * location, the block is set to air and the teleport sound plays at the player.
	 */
	public static void getRandomEnderChestItem(Player p, PlayerInteractEvent e) {
		if (!p.getInventory().contains(Material.IRON_SWORD)) {
			p.getInventory().addItem(new ItemManager(Material.IRON_SWORD).setUnbreakable(true).setDisplayName("§7Eisenschwert").build());
			p.playEffect(e.getClickedBlock().getLocation(), Effect.ENDER_SIGNAL, 3);
			e.getClickedBlock().setType(Material.AIR);
			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3, 2);
		} else {
			e.setCancelled(true);
		}
	}
}
