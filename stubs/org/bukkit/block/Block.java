// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
    Material getType();
    /** Also resets the data to 0. */
    void setType(Material type);
    byte getData();
    void setData(byte data);
    Location getLocation();
}
