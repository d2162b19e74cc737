// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftEntity implements Entity {
    protected final CraftServer server;
    private final int id;
    private final UUID uuid;
    private final EntityType type;
    protected Location location;
    private boolean removed;
    private String customName;

    public CraftEntity(CraftServer server, EntityType type, Location location, UUID uuid) {
        if (location == null || location.getWorld() == null) {
            throw new IllegalArgumentException("Location has no world");
        }
        this.server = server;
        this.id = server.nextEntityId();
        this.uuid = uuid;
        this.type = type;
        this.location = location.clone();
    }

    public int getEntityId() { return id; }
    public UUID getUniqueId() { return uuid; }
    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public boolean isDead() { return removed; }
    public void remove() { removed = true; }

    /** Fails (false) for a dead or removed entity; a location without a world is refused. */
    public boolean teleport(Location to) {
        if (to == null || to.getWorld() == null) {
            throw new IllegalArgumentException("Location has no world");
        }
        if (isDead()) {
            return false;
        }
        location = to.clone();
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> out = new ArrayList<Entity>();
        for (Entity e : getWorld().getEntities()) {
            Location l = e.getLocation();
            if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) {
                out.add(e);
            }
        }
        return out;
    }

    /** The custom name when set, else the type's name. */
    public String getName() { return customName != null ? customName : type.getName(); }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { this.customName = name == null || name.isEmpty() ? null : name; }
    /**
     * Ignored and not stored in this stub, whereas Bukkit toggles whether the name tag shows above
     * the entity.
     */
    public void setCustomNameVisible(boolean visible) { }

    @Override
    public String toString() {
        return type.getName() + "#" + id + (customName == null ? "" : " \"" + customName + "\"");
    }
}
