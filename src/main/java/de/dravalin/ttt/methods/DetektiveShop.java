/*
 * Opens a 9-slot shop inventory for a detective. The title shows the player's points, read by name
 * from Data.DPUNKE. The shop holds three items whose costs are given in their lore.
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class DetektiveShop {
	
	public static void getDetektiveShop(Player p) {
		// A missing entry gives null, and then the title shows 0 points. Both branches place the
		// same three items.
		if(Data.DPUNKE.get(p.getName()) != null) {
			Inventory inv = Bukkit.createInventory(null, 9, "§e" + Data.DPUNKE.get(p.getName()) + " §9Punkte");
			inv.setItem(0, new ItemManager(Material.BEACON).setDisplayName("§9Healing Station").addLoreLine(" ").addLoreLine("§e2 §9Punkte").build());
			inv.setItem(1, new ItemManager(Material.BOW).setData((short) 384).setDisplayName("§9One-Shot Bogen").addLoreLine(" ").addLoreLine("§e3 §9Punkte").build());
			inv.setItem(2, new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§9Tauscher").addLoreLine(" ").addLoreLine("§e3 §9Punkte").build());
			p.openInventory(inv);
		} else {
			Inventory inv = Bukkit.createInventory(null, 9, "§e0 §9Punkte");
			inv.setItem(0, new ItemManager(Material.BEACON).setDisplayName("§9Healing Station").addLoreLine(" ").addLoreLine("§e2 §9Punkte").build());
			inv.setItem(1, new ItemManager(Material.BOW).setData((short) 384).setDisplayName("§9One-Shot Bogen").addLoreLine(" ").addLoreLine("§e3 §9Punkte").build());
			inv.setItem(2, new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§9Tauscher").addLoreLine(" ").addLoreLine("§e3 §9Punkte").build());
			p.openInventory(inv);
		}
	}
}
