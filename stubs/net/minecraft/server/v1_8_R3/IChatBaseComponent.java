// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {
    /** The whole plain text. */
    String c();

    /** Reads chat JSON (a string, or an object with "text"); malformed JSON throws. */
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
            return c;
        }
    }
}
