package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;

import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Colours player chestplates by role. fakeEquip sends an equipment packet that changes only the
 * receiving client's view of an entity, while giveEquipment mixes those per-viewer packets with
 * real chestplates placed in inventories.
 */
public class Armor {
	
	/**
	 * Builds a 1.8 equipment packet for the entity with the given ID and sends it only to p; the
	 * server-side inventory is unchanged.
	 */
	public static void fakeEquip(Player p, Integer entityID, Integer slot, ItemStack item) {
		PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment(entityID, slot, CraftItemStack.asNMSCopy(item));
		
		//NUR 1 SPIELER(als Client)
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
	public static ItemStack createArmor(Color c) {
		ItemStack i = new ItemStack(Material.LEATHER_CHESTPLATE, 1, (short) 0);
		LeatherArmorMeta im = (LeatherArmorMeta) i.getItemMeta();
		im.setColor(c);
		im.setDisplayName("");
		im.spigot().setUnbreakable(true);
		i.setItemMeta(im);
		return i;
	}
	/**
	 * Loops over every online player and, inside that, over every traitor. Example: 8 online
	 * players and 2 traitors run the body 16 times. With no traitors nothing is done, including
	 * the real chestplates below.
	 */
	public static void giveEquipment() {
		for(Player all : Bukkit.getOnlinePlayers()) {
			 for(Player t : Data.Traitor) {
		if(Data.Traitor.contains(all)) {
			ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE,1);
			LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
			lam.setColor(Color.RED);
			lam.spigot().setUnbreakable(true);
			lCHESTPLATE.setItemMeta(lam);
			// Slot 3 is the chestplate slot in the 1.8 protocol, so this viewer sees traitor t in
			// red. The traitor themself also gets a red packet for slot 2.
			fakeEquip(all, t.getEntityId(), 3, lCHESTPLATE);
			fakeEquip(t, t.getEntityId(), 2, lCHESTPLATE);
			all.getInventory().setHelmet(new ItemStack(Material.AIR));
		}
		
		// Viewers who are innocent see each traitor in green, the same colour as the innocents.
		if(Data.Innocent.contains(all)) {
			ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE,1);
			LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
			lam.setColor(Color.GREEN);
			lam.spigot().setUnbreakable(true);
			lCHESTPLATE.setItemMeta(lam);
			fakeEquip(all, t.getEntityId(), 3, lCHESTPLATE);
		}
		
		// Detectives and spectators also see traitors in green.
		if(Data.Detektiv.contains(all) || Data.Spectator.contains(all)) {
			ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE,1);
			LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
			lam.setColor(Color.GREEN);
			lam.spigot().setUnbreakable(true);
			lCHESTPLATE.setItemMeta(lam);
			fakeEquip(all, t.getEntityId(), 3, lCHESTPLATE);
		}
		
		 // These are real inventory chestplates, visible to all clients: blue for detectives and
		 // green for innocents. They are placed again on each pass of the outer loops.
		 for(Player det : Data.Detektiv) {
				
				  ItemStack Chest =  new ItemStack(Material.LEATHER_CHESTPLATE, 1);
				  LeatherArmorMeta m = (LeatherArmorMeta) Chest.getItemMeta();
				  m.setColor(Color.BLUE);
				  m.spigot().setUnbreakable(true);
				  Chest.setItemMeta(m);
				  det.getInventory().setChestplate(Chest);
				
			}
		 for(Player Innocent : Data.Innocent) {
				
				  ItemStack Chest =  new ItemStack(Material.LEATHER_CHESTPLATE, 1);
				  LeatherArmorMeta m = (LeatherArmorMeta) Chest.getItemMeta();
				  m.setColor(Color.GREEN);
				  m.spigot().setUnbreakable(true);
				  Chest.setItemMeta(m);
				  Innocent.getInventory().setChestplate(Chest);
				
			}
			
			
	                                                                          }
	                                                                      }
	                                                                    }
}
