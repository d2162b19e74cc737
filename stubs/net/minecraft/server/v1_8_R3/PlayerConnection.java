// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

/** Records every packet and hands it to the player, who keeps and prints what the client would show. */
public class PlayerConnection {
    public final EntityPlayer player;
    private final List<Packet<?>> sent = new ArrayList<Packet<?>>();

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet<?> packet) {
        sent.add(packet);
        player.getBukkitEntity().receivePacket(packet);
    }

    public List<Packet<?>> getSentPackets() {
        return sent;
    }
}
