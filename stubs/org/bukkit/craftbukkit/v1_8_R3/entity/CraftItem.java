// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private final ItemStack stack;

    public CraftItem(CraftServer server, Location location, ItemStack stack) {
        super(server, EntityType.DROPPED_ITEM, location, UUID.randomUUID());
        this.stack = stack;
    }

    public ItemStack getItemStack() { return stack; }

    @Override
    public String toString() { return super.toString() + " " + CraftItemStack.describe(stack); }
}
