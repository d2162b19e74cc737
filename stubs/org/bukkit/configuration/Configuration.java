// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.configuration;

import java.util.Set;

public interface Configuration {
    Object get(String path);

    void set(String path, Object value);

    Set<String> getKeys(boolean deep);
}
