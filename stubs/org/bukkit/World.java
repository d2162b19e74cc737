// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Declares only part of Bukkit's World interface; the real one also has methods such as getTime
 * and setStorm.
 */
public interface World {
    String getName();
    Location getSpawnLocation();
    Block getBlockAt(int x, int y, int z);
    Block getBlockAt(Location location);
    List<Entity> getEntities();
    List<LivingEntity> getLivingEntities();
    List<Player> getPlayers();
    Entity spawnEntity(Location location, EntityType type);
    LivingEntity spawnCreature(Location location, CreatureType type);
    Item dropItem(Location location, ItemStack item);
    boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);
    void playEffect(Location location, Effect effect, int data);
}
