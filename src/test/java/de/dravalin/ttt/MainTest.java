package de.dravalin.ttt;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.gamestate.State;

import java.io.File;
import java.sql.DriverManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir File dir;

	// Enabling writes the default config, enters the lobby, sets the 12 executors and creates Stats (start empties it).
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
		for (String c : "pass setlobby setspawn addmap start setbutton settesterinside settesterbarrier setlamp shop settesteroutside stats".split(" ")) {
			assertNotNull(s.getPluginCommand(c).getExecutor(), c);
		}
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// After the arena restart the MOTD is the map; stop kicks everyone (one in Dust) and unloads Dust.
	@Test
	void motdAndStop() throws Exception {
		CraftServer s = TestServer.arena(dir);
		assertEquals("Dust", s.getMotd());
		CraftPlayer p = s.join("P1"), q = s.join("P2");
		s.tp("P2", 0, 64, 0, "Dust");
		s.stop();
		for (CraftPlayer x : new CraftPlayer[] {p, q}) {
			assertEquals(Data.getPrefix() + "§cDie Runde restartet nun", x.getKickReason());
		}
		assertNull(s.getWorld("Dust"));
	}
}
