// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

/** Type 0 is a chat line, 1 a system message, 2 the action bar. */
public class PacketPlayOutChat implements Packet<Object> {
    private final IChatBaseComponent text;
    private final byte type;

    public PacketPlayOutChat(IChatBaseComponent text, byte type) {
        this.text = text;
        this.type = type;
    }

    public IChatBaseComponent getText() { return text; }
    public byte getType() { return type; }
}
