package de.dravalin.ttt.mysql;

import de.dravalin.ttt.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The connection settings in plugins/TTT/mysql.yml.
 */
public class MYSQLFile {

	private File getFile() {
		return new File(Main.getInstance().getDataFolder(), "mysql.yml");
	}

	/**
	 * Writes only the missing keys; values already in the file are kept. The defaults match the
	 * database and user that the README and CI create.
	 */
	public void setStandartMySQL() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(getFile());
		cfg.options().copyDefaults(true);
		cfg.addDefault("host", "localhost");
		cfg.addDefault("port", 3306);
		cfg.addDefault("database", "ttt");
		cfg.addDefault("user", "ttt");
		cfg.addDefault("password", "ttt");
		try {
			cfg.save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands the settings to MYSQL, which uses them in connect().
	 */
	public void readData() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(getFile());
		MYSQL.host = cfg.getString("host");
		MYSQL.port = cfg.getInt("port");
		MYSQL.database = cfg.getString("database");
		MYSQL.user = cfg.getString("user");
		MYSQL.password = cfg.getString("password");
	}

}
