// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface Configuration {
    Object get(String path);

    void set(String path, Object value);

    boolean contains(String path);

    String getString(String path);

    int getInt(String path);

    double getDouble(String path);

    boolean getBoolean(String path);

    List<String> getStringList(String path);

    Set<String> getKeys(boolean deep);

    void addDefault(String path, Object value);

    void setDefaults(Configuration defaults);

    Configuration getDefaults();
}
