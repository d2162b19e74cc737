// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots (0-8 the hotbar) and four armour slots reachable as 36-39; clear() leaves the armour. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int held;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(owner, 36, "container.inventory");
    }

    @Override
    public ItemStack getItem(int index) { return index >= 36 ? armor[index - 36] : super.getItem(index); }

    @Override
    public void setItem(int index, ItemStack item) {
        if (index >= 36) {
            armor[index - 36] = item == null || item.getType() == Material.AIR ? null : item.clone();
        } else {
            super.setItem(index, item);
        }
    }

    public ItemStack[] getArmorContents() { return armor.clone(); }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            setItem(36 + i, items != null && i < items.length ? items[i] : null);
        }
    }

    public void setHelmet(ItemStack helmet) { setItem(39, helmet); }
    public void setChestplate(ItemStack chestplate) { setItem(38, chestplate); }
    /**
     * Unlike Spigot, where setting the held slot also sends the new slot to the player's client,
     * this stub only records the index, so the client is never told.
     */
    public void setItemInHand(ItemStack stack) { setItem(held, stack); }
    public int getHeldItemSlot() { return held; }

    public ItemStack getItemInHand() {
        return getItem(held) == null ? new ItemStack(Material.AIR, 0) : getItem(held);
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        held = slot;
    }
}
