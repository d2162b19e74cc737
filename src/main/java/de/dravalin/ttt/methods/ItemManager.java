package de.dravalin.ttt.methods;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builder for the shop, menu and loot items. The same calls always build a similar item, so the
 * listeners can find a bought item again with a fresh build.
 */
public class ItemManager {

	private ItemStack item;
	private ItemMeta meta;

	public ItemManager(Material material) {
		item = new ItemStack(material);
		meta = item.getItemMeta();
	}

	public ItemManager setDisplayName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	/**
	 * The data value, e.g. the wool colour 14 or the monster egg 50.
	 */
	public ItemManager setData(short data) {
		item.setDurability(data);
		return this;
	}

	public ItemManager setAmount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public ItemManager setUnbreakable(boolean unbreakable) {
		meta.spigot().setUnbreakable(unbreakable);
		return this;
	}

	/**
	 * A single space, so the filler panes show no name.
	 */
	public ItemManager setNoName() {
		meta.setDisplayName(" ");
		return this;
	}

	/**
	 * Appends one line; a new item has no lore yet.
	 */
	public ItemManager addLoreLine(String line) {
		List<String> lore = meta.getLore();
		if(lore == null) {
			lore = new ArrayList<String>();
		}
		lore.add(line);
		meta.setLore(lore);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}

}
