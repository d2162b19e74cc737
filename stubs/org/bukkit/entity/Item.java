// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** A dropped item lying in the world. */
public interface Item extends Entity {
    ItemStack getItemStack();
}
