// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    String getName();
    File getDataFolder();
    Server getServer();
    boolean isEnabled();
    FileConfiguration getConfig();
    void onEnable();
    void onDisable();
}
