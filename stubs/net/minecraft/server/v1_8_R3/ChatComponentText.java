// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;
    private final List<IChatBaseComponent> extra = new ArrayList<IChatBaseComponent>();

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public ChatComponentText addSibling(IChatBaseComponent sibling) {
        extra.add(sibling);
        return this;
    }

    public String c() {
        StringBuilder b = new StringBuilder(text);
        for (IChatBaseComponent c : extra) {
            b.append(c.c());
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return c();
    }
}
