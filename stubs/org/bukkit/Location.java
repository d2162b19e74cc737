// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

import org.bukkit.block.Block;

/** Equal when world, x, y, z, yaw and pitch are. */
public class Location implements Cloneable {
    private World world;
    private double x, y, z;
    private float yaw, pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() { return world; }
    public void setWorld(World world) { this.world = world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public float getPitch() { return pitch; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Block getBlock() { return world.getBlockAt(this); }

    public double distance(Location o) {
        return Math.sqrt(distanceSquared(o));
    }

    public double distanceSquared(Location o) {
        if (o == null || o.world == null || world == null) {
            throw new IllegalArgumentException("Cannot measure distance to a null location or world");
        }
        if (o.world != world) {
            throw new IllegalArgumentException("Cannot measure distance between " + world.getName() + " and " + o.world.getName());
        }
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Location)) {
            return false;
        }
        Location o = (Location) obj;
        return world == o.world && Double.compare(x, o.x) == 0 && Double.compare(y, o.y) == 0 && Double.compare(z, o.z) == 0
                && Float.compare(yaw, o.yaw) == 0 && Float.compare(pitch, o.pitch) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {world, x, y, z, yaw, pitch});
    }

    @Override
    public String toString() {
        // Bukkit's Location.toString gives the
        // Location{world=...,x=...,y=...,z=...,pitch=...,yaw=...} form instead of this text.
        return (world == null ? "null" : world.getName()) + " " + x + ", " + y + ", " + z + " (yaw " + yaw + ", pitch " + pitch + ")";
    }
}
