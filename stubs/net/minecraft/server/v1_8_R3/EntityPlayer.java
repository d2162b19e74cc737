// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** The server-side player behind a CraftPlayer; its connection is where packets go. */
public class EntityPlayer {
    public final PlayerConnection playerConnection;
    private final CraftPlayer bukkit;

    public EntityPlayer(CraftPlayer bukkit) {
        this.bukkit = bukkit;
        this.playerConnection = new PlayerConnection(this);
    }

    public CraftPlayer getBukkitEntity() {
        return bukkit;
    }
}
