// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/** A view of one coordinate of a world; the type and data live in the world. */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return world.getTypeAt(x, y, z); }
    public void setType(Material type) { world.setBlockAt(x, y, z, type, (byte) 0); }
    public byte getData() { return world.getDataAt(x, y, z); }
    public void setData(byte data) { world.setBlockAt(x, y, z, getType(), data); }
    public Location getLocation() { return new Location(world, x, y, z); }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftBlock && ((CraftBlock) o).world == world && getLocation().equals(((CraftBlock) o).getLocation());
    }

    @Override
    public int hashCode() { return getLocation().hashCode(); }

    @Override
    public String toString() { return world.getName() + " " + x + " " + y + " " + z + " " + getType() + ":" + getData(); }
}
