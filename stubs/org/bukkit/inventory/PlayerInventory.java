// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.inventory;

/** Slots 0-8 are the hotbar, 9-35 the rest; 36-39 reach the armour (boots, leggings, chestplate, helmet). */
public interface PlayerInventory extends Inventory {
    ItemStack[] getArmorContents();
    /** Boots, leggings, chestplate, helmet; null clears all four. clear() leaves the armour. */
    void setArmorContents(ItemStack[] items);
    void setHelmet(ItemStack helmet);
    void setChestplate(ItemStack chestplate);
    /** The held stack itself, or an AIR stack when the hand is empty. */
    ItemStack getItemInHand();
    void setItemInHand(ItemStack stack);
    int getHeldItemSlot();
    void setHeldItemSlot(int slot);
}
