package de.dravalin.ttt.mysql;

import de.dravalin.ttt.Data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stats per player in the Stats table, keyed by the UUID, with the name in Player. A player
 * without a row gets one (all values 0) on first use.
 */
public class MYSQLStats {

	public static int getKills(Player p) {
		return get(p, "Kills");
	}

	public static int getDeaths(Player p) {
		return get(p, "Deaths");
	}

	public static int getKarma(Player p) {
		return get(p, "Karma");
	}

	public static int getTaitorPässe(Player p) {
		return get(p, "TPass");
	}

	public static int getDetektivPässe(Player p) {
		return get(p, "DPass");
	}

	public static void addKills(Player p, int amount) {
		add(p, "Kills", amount);
	}

	public static void addDeaths(Player p, int amount) {
		add(p, "Deaths", amount);
	}

	public static void addKarma(Player p, int amount) {
		add(p, "Karma", amount);
	}

	public static void removeKarma(Player p, int amount) {
		add(p, "Karma", -amount);
	}

	public static void addTPass(Player p, int amount) {
		add(p, "TPass", amount);
	}

	public static void removeTPass(Player p, int amount) {
		add(p, "TPass", -amount);
	}

	public static void addDPass(Player p, int amount) {
		add(p, "DPass", amount);
	}

	public static void removeDPass(Player p, int amount) {
		add(p, "DPass", -amount);
	}

	/**
	 * Inserts a row with 0s unless the player already has one.
	 */
	private static void createPlayer(Player p) throws Exception {
		PreparedStatement ps = MYSQL.getConnection().prepareStatement("SELECT UUID FROM Stats WHERE UUID = ?");
		ps.setString(1, p.getUniqueId().toString());
		ResultSet rs = ps.executeQuery();
		boolean exists = rs.next();
		rs.close();
		ps.close();
		if(!exists) {
			PreparedStatement insert = MYSQL.getConnection().prepareStatement("INSERT INTO Stats (Player, UUID, Kills, Deaths, Karma, TPass, DPass) VALUES (?, ?, 0, 0, 0, 0, 0)");
			insert.setString(1, p.getName());
			insert.setString(2, p.getUniqueId().toString());
			insert.executeUpdate();
			insert.close();
		}
	}

	/**
	 * Reads one column of the player's row. The column names are the fixed ones above; only the
	 * values are parameters. Without a database it reports the error and gives 0.
	 */
	private static int get(Player p, String column) {
		try {
			createPlayer(p);
			PreparedStatement ps = MYSQL.getConnection().prepareStatement("SELECT " + column + " FROM Stats WHERE UUID = ?");
			ps.setString(1, p.getUniqueId().toString());
			ResultSet rs = ps.executeQuery();
			// createPlayer made sure there is a row.
			rs.next();
			int value = rs.getInt(column);
			rs.close();
			ps.close();
			return value;
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§cMySQL Fehler: " + e);
			return 0;
		}
	}

	/**
	 * Adds amount to one column of the player's row; the remove methods pass it negative.
	 */
	private static void add(Player p, String column, int amount) {
		try {
			createPlayer(p);
			PreparedStatement ps = MYSQL.getConnection().prepareStatement("UPDATE Stats SET " + column + " = " + column + " + ? WHERE UUID = ?");
			ps.setInt(1, amount);
			ps.setString(2, p.getUniqueId().toString());
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§cMySQL Fehler: " + e);
		}
	}

}
