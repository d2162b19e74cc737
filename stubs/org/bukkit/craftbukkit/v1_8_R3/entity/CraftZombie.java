// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;

/** Drops one ROTTEN_FLESH and 5 experience when killed. */
public class CraftZombie extends CraftLivingEntity implements Zombie {
    public CraftZombie(CraftServer server, Location location) {
        super(server, EntityType.ZOMBIE, location, UUID.randomUUID(), 5, new ItemStack(Material.ROTTEN_FLESH));
    }
}
