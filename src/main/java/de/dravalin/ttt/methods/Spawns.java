/*
 * Saves named map points taken from a player's current position into the plugin's config and
 * rebuilds them as Locations later. Each setter writes the coordinates, rotation and world name
 * under one config path, saves the config file at once and confirms to the player in chat. The
 * matching getter reads the same keys back. The paths differ per point kind: Lobby, Tester.<map>
 * and Raus.<map> hold one point each; Spawn.<map>.<id>, Lamp.<id>.<map> and Barrier.<id>.<map> are
 * numbered; Button.<map> keeps whole block coordinates without rotation. A setter and its getter
 * must build the same path, or the read falls back to zeros and a null world.
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Spawns {

	/**
	 * Stores the player's exact position, fractions included, with the name of the player's
	 * current world.
	 */
	public static void setLobby(Player p) {
		Location loc = p.getLocation();
		
		// Each set only changes the config held in memory; nothing reaches disk until saveConfig
		// below.
		Main.getInstance().getConfig().set("Lobby.x", loc.getX());
		Main.getInstance().getConfig().set("Lobby.y", loc.getY());
		Main.getInstance().getConfig().set("Lobby.z", loc.getZ());
		Main.getInstance().getConfig().set("Lobby.yaw", loc.getYaw());
		Main.getInstance().getConfig().set("Lobby.pitch", loc.getPitch());
		Main.getInstance().getConfig().set("Lobby.world", p.getWorld().getName());
		// Saving here rewrites the whole config file after every setter, so a point set in game
		// survives a restart without a separate save step.
		Main.getInstance().saveConfig();
		p.sendMessage(Data.getPrefix() + "§aDie Lobby wurde erfolgreich gesetzt");
	}

	/**
	 * Missing number keys read back as 0, so an unset lobby gives a location at 0,0,0 with no
	 * rotation. The world is null when none is stored or no loaded world has the stored name.
	 */
	public static Location getLobby() {

		// Yaw and pitch were stored as floats and are read back as doubles, then narrowed to float
		// at the end; a float widened to double and narrowed again keeps its value.
		double x = Main.getInstance().getConfig().getDouble("Lobby.x");
		double y = Main.getInstance().getConfig().getDouble("Lobby.y");
		double z = Main.getInstance().getConfig().getDouble("Lobby.z");
		double yaw = Main.getInstance().getConfig().getDouble("Lobby.yaw");
		double pitch = Main.getInstance().getConfig().getDouble("Lobby.pitch");
		String worldn = Main.getInstance().getConfig().getString("Lobby.world");
		World world = worldn == null ? null : Bukkit.getWorld(worldn);
		Location loc = new Location(world, x, y, z);
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		return loc;
	}

	/**
	 * Keys are Spawn.<mapname>.<spawnid>. The config uses '.' as its path separator, so a map name
	 * containing a dot would land in a deeper section. The parameter order here differs from
	 * getSpawn, which takes the id first.
	 */
	public static void setSpawn(String mapname, int spawnid, Player p) {
		Location loc = p.getLocation();
		
		// For example mapname arena and spawnid 3 give Spawn.arena.3.x and so on; setting id 3
		// again for the same map overwrites those keys.
		Main.getInstance().getConfig().set("Spawn." + mapname + "." + spawnid + ".x", loc.getX());
		Main.getInstance().getConfig().set("Spawn." + mapname + "." + spawnid + ".y", loc.getY());
		Main.getInstance().getConfig().set("Spawn." + mapname + "." + spawnid + ".z", loc.getZ());
		Main.getInstance().getConfig().set("Spawn." + mapname + "." + spawnid + ".yaw", loc.getYaw());
		Main.getInstance().getConfig().set("Spawn." + mapname + "." + spawnid + ".pitch", loc.getPitch());
		Main.getInstance().getConfig().set("Spawn." + mapname + "." + spawnid + ".world", p.getWorld().getName());
		Main.getInstance().saveConfig();
		p.sendMessage(Data.getPrefix() + "§aDer Spawnpunkt Nummer §e" + spawnid + " §afür die Map §e" + mapname + " §awurde gesetzt");
	}

	/**
	 * Reads the point that setSpawn wrote for the same map and id. An id never set gives 0,0,0
	 * with a null world, the same fallback as getLobby, so the null world is the sign that the
	 * entry is missing or its world is not loaded.
	 */
	public static Location getSpawn(int spawnid, String mapname) {

		double x = Main.getInstance().getConfig().getDouble("Spawn." + mapname + "." + spawnid + ".x");
		double y = Main.getInstance().getConfig().getDouble("Spawn." + mapname + "." + spawnid + ".y");
		double z = Main.getInstance().getConfig().getDouble("Spawn." + mapname + "." + spawnid + ".z");
		double yaw = Main.getInstance().getConfig().getDouble("Spawn." + mapname + "." + spawnid + ".yaw");
		double pitch = Main.getInstance().getConfig().getDouble("Spawn." + mapname + "." + spawnid + ".pitch");
		String worldn = Main.getInstance().getConfig().getString("Spawn." + mapname + "." + spawnid + ".world");
		World world = worldn == null ? null : Bukkit.getWorld(worldn);
		Location loc = new Location(world, x, y, z);
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		return loc;
	}

	/**
	 * One tester point per map under Tester.<mapname>; unlike the spawns it has no number, so
	 * setting it again replaces the earlier point.
	 */
	public static void setTester(Player p, String mapname) {
		Location loc = p.getLocation();
		
		Main.getInstance().getConfig().set("Tester." + mapname + ".x", loc.getX());
		Main.getInstance().getConfig().set("Tester." + mapname + ".y", loc.getY());
		Main.getInstance().getConfig().set("Tester." + mapname + ".z", loc.getZ());
		Main.getInstance().getConfig().set("Tester." + mapname + ".yaw", loc.getYaw());
		Main.getInstance().getConfig().set("Tester." + mapname + ".pitch", loc.getPitch());
		Main.getInstance().getConfig().set("Tester." + mapname + ".world", p.getWorld().getName());
		Main.getInstance().saveConfig();
		p.sendMessage(Data.getPrefix() + "§aDer Tester für die Map §e" + mapname + " §awurde erfolgreich gesetzt");
	}

	/**
	 * Same zero and null-world fallback as getLobby when the map has no Tester entry.
	 */
	public static Location getTester(String mapname) {

		double x = Main.getInstance().getConfig().getDouble("Tester." + mapname + ".x");
		double y = Main.getInstance().getConfig().getDouble("Tester." + mapname + ".y");
		double z = Main.getInstance().getConfig().getDouble("Tester." + mapname + ".z");
		double yaw = Main.getInstance().getConfig().getDouble("Tester." + mapname + ".yaw");
		double pitch = Main.getInstance().getConfig().getDouble("Tester." + mapname + ".pitch");
		String worldn = Main.getInstance().getConfig().getString("Tester." + mapname + ".world");
		World world = worldn == null ? null : Bukkit.getWorld(worldn);
		Location loc = new Location(world, x, y, z);
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		return loc;
	}

	/**
	 * Lamps are numbered per map, but the path puts the number first: Lamp.<ID>.<map>. For ID 2
	 * and map arena the keys are Lamp.2.arena.x and so on, so lamp 2 of every map sits in the one
	 * section Lamp.2.
	 */
	public static void setLamp(Player p, int ID, String map) {
		Location loc = p.getLocation();
		
		Main.getInstance().getConfig().set("Lamp." + ID + "." + map + ".x", loc.getX());
		Main.getInstance().getConfig().set("Lamp." + ID + "." + map + ".y", loc.getY());
		Main.getInstance().getConfig().set("Lamp." + ID + "." + map + ".z", loc.getZ());
		Main.getInstance().getConfig().set("Lamp." + ID + "." + map + ".yaw", loc.getYaw());
		Main.getInstance().getConfig().set("Lamp." + ID + "." + map + ".pitch", loc.getPitch());
		Main.getInstance().getConfig().set("Lamp." + ID + "." + map + ".world", p.getWorld().getName());
		Main.getInstance().saveConfig();
		p.sendMessage(Data.getPrefix() + "§aDie Tester Lampe Nr. §e" +ID+ " §afür die Map §e" + map + " §awurde erfolgreich gesetzt");
	}

	/**
	 * Must be called with the same ID and map that setLamp used, since the path order of number
	 * then map has to match.
	 */
	public static Location getLamp(int ID, String map) {

		double x = Main.getInstance().getConfig().getDouble("Lamp." + ID + "." + map + ".x");
		double y = Main.getInstance().getConfig().getDouble("Lamp." + ID + "." + map + ".y");
		double z = Main.getInstance().getConfig().getDouble("Lamp." + ID + "." + map + ".z");
		double yaw = Main.getInstance().getConfig().getDouble("Lamp." + ID + "." + map + ".yaw");
		double pitch = Main.getInstance().getConfig().getDouble("Lamp." + ID + "." + map + ".pitch");
		String worldn = Main.getInstance().getConfig().getString("Lamp." + ID + "." + map + ".world");
		World world = worldn == null ? null : Bukkit.getWorld(worldn);
		Location loc = new Location(world, x, y, z);
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		return loc;
	}

	/**
	 * Same layout as the lamps, under Barrier.<ID>.<map>, storing the full position with rotation.
	 */
	public static void setTesterBarrier(Player p, int ID, String map) {
		Location loc = p.getLocation();
		
		Main.getInstance().getConfig().set("Barrier." + ID + "." + map + ".x", loc.getX());
		Main.getInstance().getConfig().set("Barrier." + ID + "." + map + ".y", loc.getY());
		Main.getInstance().getConfig().set("Barrier." + ID + "." + map + ".z", loc.getZ());
		Main.getInstance().getConfig().set("Barrier." + ID + "." + map + ".yaw", loc.getYaw());
		Main.getInstance().getConfig().set("Barrier." + ID + "." + map + ".pitch", loc.getPitch());
		Main.getInstance().getConfig().set("Barrier." + ID + "." + map + ".world", p.getWorld().getName());
		Main.getInstance().saveConfig();
		p.sendMessage(Data.getPrefix() + "§aDie Tester Barriere Nr. §e" +ID+ " §afür die Map §e" + map + " §awurde erfolgreich gesetzt");
	}

	/**
	 * Returns the stored point with the usual zero and null-world fallback when that ID and map
	 * were never set.
	 */
	public static Location getTesterBarrier(int ID, String map) {

		double x = Main.getInstance().getConfig().getDouble("Barrier." + ID + "." + map + ".x");
		double y = Main.getInstance().getConfig().getDouble("Barrier." + ID + "." + map + ".y");
		double z = Main.getInstance().getConfig().getDouble("Barrier." + ID + "." + map + ".z");
		double yaw = Main.getInstance().getConfig().getDouble("Barrier." + ID + "." + map + ".yaw");
		double pitch = Main.getInstance().getConfig().getDouble("Barrier." + ID + "." + map + ".pitch");
		String worldn = Main.getInstance().getConfig().getString("Barrier." + ID + "." + map + ".world");
		World world = worldn == null ? null : Bukkit.getWorld(worldn);
		Location loc = new Location(world, x, y, z);
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		return loc;
	}

	/**
	 * A single point per map under Raus.<map>, written the same way as the tester point.
	 */
	public static void setRaus(Player p, String map) {
		Location loc = p.getLocation();

		Main.getInstance().getConfig().set("Raus." + map + ".x", loc.getX());
		Main.getInstance().getConfig().set("Raus." + map + ".y", loc.getY());
		Main.getInstance().getConfig().set("Raus." + map + ".z", loc.getZ());
		Main.getInstance().getConfig().set("Raus." + map + ".yaw", loc.getYaw());
		Main.getInstance().getConfig().set("Raus." + map + ".pitch", loc.getPitch());
		Main.getInstance().getConfig().set("Raus." + map + ".world", p.getWorld().getName());
		Main.getInstance().saveConfig();
		p.sendMessage(Data.getPrefix() + "§aDer TesterOutside Punkt für die Map §e" + map + " §awurde erfolgreich gesetzt");
	}

	/**
	 * Reads Raus.<map>; missing keys give the same fallback as the other getters.
	 */
	public static Location getRaus(String map) {

		double x = Main.getInstance().getConfig().getDouble("Raus." + map + ".x");
		double y = Main.getInstance().getConfig().getDouble("Raus." + map + ".y");
		double z = Main.getInstance().getConfig().getDouble("Raus." + map + ".z");
		double yaw = Main.getInstance().getConfig().getDouble("Raus." + map + ".yaw");
		double pitch = Main.getInstance().getConfig().getDouble("Raus." + map + ".pitch");
		String worldn = Main.getInstance().getConfig().getString("Raus." + map + ".world");
		World world = worldn == null ? null : Bukkit.getWorld(worldn);
		Location loc = new Location(world, x, y, z);
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		return loc;
	}

	/**
	 * Stores only the whole block the player is standing in, with no yaw or pitch.
	 */
	public static void setButton(Player p, String map) {
		Location loc = p.getLocation();

		// getBlockX rounds down, not toward zero: x = -3.4 gives -4 and x = 3.7 gives 3, so the
		// stored value is the block's corner coordinate.
		Main.getInstance().getConfig().set("Button." + map + ".x", loc.getBlockX());
		Main.getInstance().getConfig().set("Button." + map + ".y", loc.getBlockY());
		Main.getInstance().getConfig().set("Button." + map + ".z", loc.getBlockZ());
		Main.getInstance().getConfig().set("Button." + map + ".world", p.getWorld().getName());
		Main.getInstance().saveConfig();
		p.sendMessage(Data.getPrefix() + "§aDer Button für die Map §e" + map + " §awurde erfolgreich gesetzt");
	}

	public static Location getButton(String map) {

		// Read as ints to match what setButton wrote; a missing key gives 0.
		int x = Main.getInstance().getConfig().getInt("Button." + map + ".x");
		int y = Main.getInstance().getConfig().getInt("Button." + map + ".y");
		int z = Main.getInstance().getConfig().getInt("Button." + map + ".z");
		String worldn = Main.getInstance().getConfig().getString("Button." + map + ".world");
		World world = worldn == null ? null : Bukkit.getWorld(worldn);
		// No yaw or pitch is set, so the Location has zero rotation, and its coordinates are the
		// block corner, not the block centre.
		return new Location(world, x, y, z);
	}

}
