// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** Static access to the running server; setServer may replace it (tests start many). */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() { return server; }
    /**
     * Unlike Bukkit, which throws UnsupportedOperationException once a server is set, this accepts
     * a new one every time.
     */
    public static void setServer(Server s) { server = s; }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
    public static int getMaxPlayers() { return server.getMaxPlayers(); }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static boolean unloadWorld(World world, boolean save) { return server.unloadWorld(world, save); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
    public static void shutdown() { server.shutdown(); }
}
