// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String c() {
        return text;
    }

    @Override
    public String toString() {
        return c();
    }
}
