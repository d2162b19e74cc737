/*
 * Opens a nine-slot shop inventory for a player, with the player's points from Data.TPUNKE shown
 * in the title. Points are looked up by player name, and a player with no entry gets a title
 * reading 0 points. Both branches place the same five items in slots 0 to 4, each with its price
 * as a lore line; the price is only shown, and this code takes no points and handles no clicks.
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TraitorShop {
	
	public static void getTraitorShop(final Player p) {
		// The map is read twice, once for the test and once for the title; a stored value of 5
		// gives a title ending in 5 Punkte.
		if(Data.TPUNKE.get(p.getName()) != null) {
			Inventory inv = Bukkit.createInventory(null, 9, "§e" + Data.TPUNKE.get(p.getName()) + " §4Punkte");
			
			// Each builder chain sets name and two lore lines before build(); this first item is a
			// stack of four.
			inv.setItem(0, new ItemManager(Material.MONSTER_EGG).setAmount(4).setData((short) 50).setDisplayName("§cCreeper Pfeile").addLoreLine(" ").addLoreLine("§e2 §4Punkte").build());
			inv.setItem(1, new ItemManager(Material.PAPER).setDisplayName("§cInnocent Ticket").addLoreLine(" ").addLoreLine("§e2 §4Punkte").build());
			inv.setItem(2, new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§cTauscher").addLoreLine(" ").addLoreLine("§e3 §4Punkte").build());
			inv.setItem(3, new ItemManager(Material.TRAPPED_CHEST).setDisplayName("§cFake Chest").addLoreLine(" ").addLoreLine("§e3 §4Punkte").build());
			inv.setItem(4, new ItemManager(Material.SHEARS).setData((short) 238).setDisplayName("§cKnife").addLoreLine(" ").addLoreLine("§e5 §4Punkte").build());
			
			p.openInventory(inv);
		}else {
			Inventory inv = Bukkit.createInventory(null, 9, "§e0 §4Punkte");
			
			inv.setItem(0, new ItemManager(Material.MONSTER_EGG).setAmount(4).setData((short) 50).setDisplayName("§cCreeper Pfeile").addLoreLine(" ").addLoreLine("§e2 §4Punkte").build());
			inv.setItem(1, new ItemManager(Material.PAPER).setDisplayName("§cInnocent Ticket").addLoreLine(" ").addLoreLine("§e2 §4Punkte").build());
			inv.setItem(2, new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§cTauscher").addLoreLine(" ").addLoreLine("§e3 §4Punkte").build());
			inv.setItem(3, new ItemManager(Material.TRAPPED_CHEST).setDisplayName("§cFake Chest").addLoreLine(" ").addLoreLine("§e3 §4Punkte").build());
			inv.setItem(4, new ItemManager(Material.SHEARS).setData((short) 238).setDisplayName("§cKnife").addLoreLine(" ").addLoreLine("§e5 §4Punkte").build());
			
			p.openInventory(inv);
		}
	}

}
