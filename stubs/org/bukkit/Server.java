// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Declares only part of Bukkit's Server interface; the real one has many more methods, such as
 * getVersion.
 */
public interface Server {
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayer(String name);
    Player getPlayerExact(String name);
    int getMaxPlayers();
    String getMotd();
    World getWorld(String name);
    List<World> getWorlds();
    boolean unloadWorld(World world, boolean save);
    PluginManager getPluginManager();
    BukkitScheduler getScheduler();
    ScoreboardManager getScoreboardManager();
    ConsoleCommandSender getConsoleSender();
    PluginCommand getPluginCommand(String name);
    int broadcastMessage(String message);
    Inventory createInventory(InventoryHolder owner, int size, String title);
    void shutdown();
}
