// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Creeper;
import org.bukkit.inventory.ItemStack;

/** Drops one SULPHUR and 5 experience when killed. */
public class CraftCreeper extends CraftLivingEntity implements Creeper {
    public CraftCreeper(CraftServer server, Location location) {
        super(server, EntityType.CREEPER, location, UUID.randomUUID(), 5, new ItemStack(Material.SULPHUR));
    }
}
