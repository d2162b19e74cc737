// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

/** Something sent to a client through PlayerConnection.sendPacket. */
public interface Packet<T> {
}
