// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

/** Hands every packet to the player, who keeps and prints what the client would show. */
public class PlayerConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet<?> packet) {
        player.getBukkitEntity().receivePacket(packet);
    }
}
