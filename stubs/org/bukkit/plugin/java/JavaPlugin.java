// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** The plug-in's main class; the host makes it with the no-arg constructor, then calls init. */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name, version;
    private File dataFolder, configFile;
    private FileConfiguration config;
    private boolean enabled;

    public final void init(Server server, String name, String version, File dataFolder) {
        this.server = server;
        this.name = name;
        this.version = version;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final boolean isEnabled() { return enabled; }
    public final String getName() { return name; }
    public final File getDataFolder() { return dataFolder; }

    /** Marks the plug-in first, then runs onEnable or onDisable. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    /** plugins/NAME/config.yml over the config.yml bundled on the class path, loaded once. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile);
            InputStream defaults = getResource("config.yml");
            if (defaults != null) {
                config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (Exception e) {
            System.out.println("[Server] Could not save config to " + configFile + ": " + e);
        }
    }

    /** Writes the bundled config.yml only when there is no file yet. */
    public void saveDefaultConfig() {
        try (InputStream in = getResource("config.yml")) {
            if (!configFile.exists() && in != null) {
                dataFolder.mkdirs();
                Files.copy(in, configFile.toPath());
            }
        } catch (Exception e) {
            System.out.println("[Server] Could not save " + configFile + ": " + e);
        }
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /** Null for a name plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        PluginCommand command = server.getPluginCommand(name.toLowerCase());
        return command != null && command.getPlugin() == this ? command : null;
    }

    @Override
    public String toString() {
        return name + " v" + version;
    }
}
