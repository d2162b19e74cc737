// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** Slots keep copies of what is put in; getItem gives the kept stack itself, or null for an empty slot. */
public interface Inventory {
    int getSize();
    String getName();
    String getTitle();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    /** Fills similar stacks, then empty slots; gives back what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    /** Takes the amounts from similar stacks; gives back what was missing, by argument index. */
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);
    boolean contains(Material material);
    boolean containsAtLeast(ItemStack item, int amount);
    int first(Material material);
    void clear();
}
