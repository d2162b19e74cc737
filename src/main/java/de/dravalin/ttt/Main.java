/*
 * Starts up and shuts down the TTT plugin. On enable it loads the config and reads the server
 * name, address and map list. It then picks a map, enters the lobby phase and refreshes the MOTD.
 * Next it registers the event listeners and command executors, opens the MySQL connection and
 * makes sure the Stats table exists. Shared state lives in Data, and other classes reach the
 * plugin object through getInstance. On disable it kicks every online player, then tries to reset
 * the world of the current map.
 */
package de.dravalin.ttt;

import de.dravalin.ttt.commands.CMD_addmap;
import de.dravalin.ttt.commands.CMD_pass;
import de.dravalin.ttt.commands.CMD_setbutton;
import de.dravalin.ttt.commands.CMD_setlamp;
import de.dravalin.ttt.commands.CMD_setlobby;
import de.dravalin.ttt.commands.CMD_setspawn;
import de.dravalin.ttt.commands.CMD_settesterbarrier;
import de.dravalin.ttt.commands.CMD_settesterinside;
import de.dravalin.ttt.commands.CMD_settesteroutside;
import de.dravalin.ttt.commands.CMD_shop;
import de.dravalin.ttt.commands.CMD_start;
import de.dravalin.ttt.commands.CMD_stats;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.listener.LISTENER_AsyncPlayerChatEvent;
import de.dravalin.ttt.listener.LISTENER_BlockBreakEvent;
import de.dravalin.ttt.listener.LISTENER_BlockPlaceEvent;
import de.dravalin.ttt.listener.LISTENER_CommandPreProccedEvent;
import de.dravalin.ttt.listener.LISTENER_CreatureSpawnEvent;
import de.dravalin.ttt.listener.LISTENER_EntityDamageByEntityEvent;
import de.dravalin.ttt.listener.LISTENER_EntityDamageEvent;
import de.dravalin.ttt.listener.LISTENER_EntityDeathEvent;
import de.dravalin.ttt.listener.LISTENER_EntityExplodeEvent;
import de.dravalin.ttt.listener.LISTENER_EntityTargetEvent;
import de.dravalin.ttt.listener.LISTENER_EntityTargetLivingEntityEvent;
import de.dravalin.ttt.listener.LISTENER_FoodLevelChangeEvent;
import de.dravalin.ttt.listener.LISTENER_InventoryClickEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerDeathEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerDropItemEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerInteractAtEntityEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerInteractEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerJoinEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerLoginEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerPickupItemEvent;
import de.dravalin.ttt.listener.LISTENER_PlayerQuitEvent;
import de.dravalin.ttt.listener.LISTENER_ProjectileHitEvent;
import de.dravalin.ttt.methods.Motd;
import de.dravalin.ttt.methods.RandomMap;
import de.dravalin.ttt.methods.WorldResetter;
import de.dravalin.ttt.mysql.MYSQL;
import de.dravalin.ttt.mysql.MYSQLFile;

import java.sql.PreparedStatement;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable; getInstance returns null before that, so callers need the plugin to be
	 * enabled first.
	 */
	private static Main instance;
	
	
	/**
	 * Both stay null until onEnable reads Setup.Servername and Setup.Serverip from the config.
	 */
	public static String server = null, serverip = null;

	@Override
	public void onEnable() {

		Bukkit.getConsoleSender().sendMessage(" §4TTT §7• §a" + "Das Plugin wurde erfolgreich geladen!");
		
		
		// Merges defaults and writes the bundled config.yml when no file exists yet, so the Setup
		// and Maps keys read below have a file behind them.
		this.getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();
        Main.instance = this;
        
        server = getConfig().getString("Setup.Servername");
        serverip = getConfig().getString("Setup.Serverip");



        // Replaces the list object in Data with the config's Maps list. CMD_addmap later appends
        // to this same list and writes it back under the same key.
        Data.maps = getConfig().getStringList("Maps");

        RandomMap.generateRandomMap();
        // The state is set after the map is picked and before listeners are registered, so events
        // handled after enable see LOBBYPHASE rather than null.
        Data.setState(State.LOBBYPHASE);
        Motd.refreshMOTD();
        
        
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerJoinEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerInteractEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_InventoryClickEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_FoodLevelChangeEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerDropItemEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_EntityDamageEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_EntityDamageByEntityEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_BlockPlaceEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_BlockBreakEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_CreatureSpawnEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerDeathEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerQuitEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_AsyncPlayerChatEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_CommandPreProccedEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerInteractAtEntityEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerLoginEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_ProjectileHitEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_EntityExplodeEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_EntityDeathEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_EntityTargetLivingEntityEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_PlayerPickupItemEvent(), this);
        Bukkit.getPluginManager().registerEvents(new LISTENER_EntityTargetEvent(), this);
        
        
        // getCommand looks up names declared in the plugin description. A name missing there
        // yields null, and this line would throw and abort the rest of onEnable.
        getCommand("pass").setExecutor(new CMD_pass());
        getCommand("setlobby").setExecutor(new CMD_setlobby());
        getCommand("setspawn").setExecutor(new CMD_setspawn());
        getCommand("addmap").setExecutor(new CMD_addmap());
        getCommand("start").setExecutor(new CMD_start());
        getCommand("setbutton").setExecutor(new CMD_setbutton());
        getCommand("settesterinside").setExecutor(new CMD_settesterinside());
        getCommand("settesterbarrier").setExecutor(new CMD_settesterbarrier());
        getCommand("setlamp").setExecutor(new CMD_setlamp());
        getCommand("shop").setExecutor(new CMD_shop());
        getCommand("settesteroutside").setExecutor(new CMD_settesteroutside());
        getCommand("stats").setExecutor(new CMD_stats());
        
        
        // Writes default MySQL settings, reads them back and connects; the table creation below
        // needs that connection.
        MYSQLFile stats = new MYSQLFile();
        stats.setStandartMySQL();
        stats.readData();
        MYSQL.connect();
        
        
        // IF NOT EXISTS lets this run on every start without touching an existing Stats table or
        // its rows. Try-with-resources closes the statement either way.
        try (PreparedStatement ps = MYSQL.getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS Stats (Player VARCHAR(100),UUID VARCHAR(100),Kills INT(100),Deaths INT(100),Karma INT(100),TPass INT(100),DPass INT(100))")) {
			ps.executeUpdate();
		} catch (Exception e) {
			// Any exception here only prints a red console line through ANSI escape codes, and
			// enabling continues.
			System.out.println("\u001b[31m[MySQL] Es konnte nichts von der Datenbank geladen werden!\033[37m");
		}
       
		
	}
	
	
	/**
	 * Kicks every online player before resetting the map world, so the reset runs with nobody
	 * online.
	 */
	public void onDisable() {
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.kickPlayer(Data.getPrefix() + "§cDie Runde restartet nun");
		}
		
	    try {
		    
			// The world name comes from the MAP entry in Data.getMap. Any exception from the
			// lookup or the reset is swallowed, and shutdown carries on.
			WorldResetter.resetWorld(Bukkit.getWorld(Data.getMap.get("MAP")));
		} catch (Exception e) {}
		
	}
	
	public static Main getInstance() {
        return instance;
    }

	
}
