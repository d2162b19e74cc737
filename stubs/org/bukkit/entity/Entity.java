// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    int getEntityId();
    UUID getUniqueId();
    EntityType getType();
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    boolean teleport(Entity destination);
    List<Entity> getNearbyEntities(double x, double y, double z);
    void remove();
    boolean isDead();
    /** The custom name when one is set, else the player's or the type's name. */
    String getName();
    String getCustomName();
    void setCustomName(String name);
    void setCustomNameVisible(boolean visible);
}
