// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet<Object> {
    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }

    private final EnumTitleAction action;
    private final IChatBaseComponent text;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this(action, text, -1, -1, -1);
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    /**
     * The fade times are dropped here, while the real packet stores and sends them.
     */
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
    }

    public EnumTitleAction getAction() { return action; }
    public IChatBaseComponent getText() { return text; }
}
