package de.dravalin.ttt.mysql;

import de.dravalin.ttt.Data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.Bukkit;

/**
 * Holds the one database connection. The settings are set by MYSQLFile.readData().
 */
public class MYSQL {

	public static String host;
	public static int port;
	public static String database;
	public static String user;
	public static String password;

	private static Connection con;

	/**
	 * Without a database this only says so on the console; the connection then stays null and
	 * Main's catch reports the missing table.
	 */
	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§aDie Verbindung zur MySQL wurde hergestellt");
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§cDie Verbindung zur MySQL ist fehlgeschlagen: " + e.getMessage());
		}
	}

	public static Connection getConnection() {
		return con;
	}

}
