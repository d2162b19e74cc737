// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, InventoryHolder {
    PlayerInventory getInventory();
    ItemStack getItemInHand();
    ItemStack getItemOnCursor();
    void setItemOnCursor(ItemStack item);
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    void openInventory(Inventory inventory);
    void closeInventory();
}
