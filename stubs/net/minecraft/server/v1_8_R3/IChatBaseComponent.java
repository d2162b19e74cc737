// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {
    /** This component's own text. */
    String getText();

    /** The whole plain text, the "extra" parts included. */
    String c();

    /** Reads chat JSON (a string, or an object with "text" and optional "extra" parts); malformed JSON throws. */
    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return component(new Yaml().load(json.replace("\\/", "/")));
        }

        private static ChatComponentText component(Object v) {
            if (!(v instanceof Map)) {
                return new ChatComponentText(String.valueOf(v));
            }
            Map<?, ?> m = (Map<?, ?>) v;
            ChatComponentText c = new ChatComponentText(m.get("text") == null ? "" : String.valueOf(m.get("text")));
            if (m.get("extra") instanceof List) {
                for (Object e : (List<?>) m.get("extra")) {
                    c.addSibling(component(e));
                }
            }
            return c;
        }
    }
}
