package de.dravalin.ttt.listener;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.mysql.MYSQLStats;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LobbyPlayerTest {
	@TempDir File dir;

	static boolean line(CraftPlayer p, String entry) {
		return p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(entry).isScoreSet();
	}

	// A joiner is sent to the lobby with the paper and leave item, the title, a sidebar of count, karma and map, and rank colours.
	@Test
	void join() throws Exception {
		CraftServer s = TestServer.arena(dir);
		Main.getInstance().getConfig().set("Lobby.x", 7.0);
		CraftPlayer p = s.join("P1");
		assertEquals(new Location(s.getWorld("world"), 7, 64, 0.5), p.getLocation());
		assertEquals("§bEinstellungen", p.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals("§cSpiel verlassen", p.getInventory().getItem(8).getItemMeta().getDisplayName());
		assertEquals("§4TTT", p.getTitle());
		assertEquals("§elocalhost", p.getSubtitle());
		MYSQLStats.addKarma(p, 7);
		s.join("P2");
		for (String e : List.of("§9§7➟ §e2", "§7➟ §e7", "§7➟ §eDust")) {
			assertTrue(line(p, e), e);
		}
		s.join("G", "group.Gold");
		assertEquals("§6", p.getScoreboard().getEntryTeam("G").getPrefix());
		assertEquals("§7", p.getScoreboard().getEntryTeam("P1").getPrefix());
	}

	// Quitting in the lobby leaves alive and lowers the others' sidebar count.
	@Test
	void quit() throws Exception {
		CraftServer s = TestServer.arena(dir);
		CraftPlayer p = s.join("P1");
		s.join("P2");
		s.quit("P2");
		assertEquals(List.of(p), Data.alive);
		assertTrue(line(p, "§9§7➟ §e1"));
	}

	// With max-players 6 a full lobby refuses a non-premium login and a premium one kicks a non-premium player.
	@Test
	void premium() throws Exception {
		Files.writeString(new File(dir, "server.properties").toPath(), "max-players=6\n");
		CraftServer s = TestServer.arena(dir);
		for (String n : TestServer.PLAYERS) {
			s.join(n);
		}
		CraftPlayer p1 = s.getPlayerExact("P1");
		assertNull(s.join("X"));
		CraftPlayer v = s.join("V", "ttt.premium");
		assertNotNull(v);
		assertEquals("§cDu wurdest von einem §6Premium §cgekickt", p1.getKickReason());
		assertTrue(Data.alive.contains(v) && !Data.alive.contains(p1));
		assertEquals(6, s.getOnlinePlayers().size());
	}

	// In the lobby the leave item in slot 8 kicks its user.
	@Test
	void leaveItem() throws Exception {
		CraftServer s = TestServer.arena(dir);
		CraftPlayer p = s.join("P1");
		s.hold("P1", 8);
		s.use("P1");
		assertEquals(Data.getPrefix() + "§cDu hast die Runde verlassen", p.getKickReason());
	}
}
