package de.dravalin.ttt;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.gamestate.State;

import java.io.File;
import java.sql.DriverManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir File dir;

	// Enabling writes the default config, enters the lobby and creates Stats (start empties it).
	@Test
	void enable() throws Exception {
		try (var c = DriverManager.getConnection("jdbc:mysql://localhost:3306/ttt", "ttt", "ttt")) {
			c.createStatement().execute("DROP TABLE IF EXISTS Stats");
		}
		CraftServer s = TestServer.start(dir);
		var cfg = YamlConfiguration.loadConfiguration(new File(dir, "plugins/TTT/config.yml"));
		assertEquals("TTT", cfg.getString("Setup.Servername"));
		assertEquals("localhost", cfg.getString("Setup.Serverip"));
		assertEquals(State.LOBBYPHASE, Data.getState());
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// After the arena restart the MOTD is the map.
	@Test
	void motd() throws Exception {
		assertEquals("Dust", TestServer.arena(dir).getMotd());
	}
}
