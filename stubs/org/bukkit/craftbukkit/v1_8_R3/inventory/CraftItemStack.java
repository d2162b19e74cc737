// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Converts between the API's stacks and the packet layer's (net.minecraft) stacks. */
public final class CraftItemStack {
    private CraftItemStack() {
    }

    /** A copy for a packet; null for no item or AIR, as the real server does. */
    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        return original == null || original.getType() == Material.AIR ? null : new net.minecraft.server.v1_8_R3.ItemStack(original.clone());
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        return original == null ? new ItemStack(Material.AIR) : original.getBukkitStack().clone();
    }

    /** "TYPE:data xN" with name, lore and flags, or "-" for nothing: how the console shows items. */
    public static String describe(ItemStack item) {
        if (item == null || item.getType() == Material.AIR) {
            return "-";
        }
        return item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + (item.hasItemMeta() ? " " + item.getItemMeta() : "");
    }
}
