/*
 * Checks the /stats command on the test server: values written through MYSQLStats must appear in
 * the sender's messages, and a second /stats inside the cooldown must get a wait message. Each
 * test builds its own arena, drives it only by commands and ticks, and ends by requiring the
 * server's error list to be empty.
 */
package de.dravalin.ttt.commands;

import static de.dravalin.ttt.TestServer.got;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.mysql.MYSQLStats;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatsTest {
	/**
	 * JUnit fills this with a temporary directory, which each test hands to TestServer.arena.
	 */
	@TempDir File dir;

	// /stats and /stats P1 show the table's values; a 5 s cooldown per player, also with two players.
	@Test
	void statsFromTableWithCooldownPerPlayer() throws Exception {
		CraftServer s = TestServer.arena(dir);
		CraftPlayer p1 = s.join("P1"), p2 = s.join("P2");
		MYSQLStats.addKills(p1, 4);
		MYSQLStats.addDeaths(p1, 2);
		MYSQLStats.addKarma(p1, 50);
		s.command("P1", "/stats");
		// K/D is 4 kills over 2 deaths, so 2.0. Each expected line is also the assertion message,
		// so a failure names the missing line.
		for (String l : new String[] {"Spieler §7- §eP1", "Kills §7- §e4", "Tode §7- §e2", "Karma §7- §e50", "K/D §7- §e2.0"}) {
			assertTrue(got(p1, l), l);
		}
		s.command("P1", "/stats");
		assertTrue(got(p1, "Bitte warte einen Moment..."));
		// Only 5 ticks pass, a quarter second, so P2 getting P1's stats here shows that P1's
		// cooldown does not block P2.
		s.tick(5);
		s.command("P2", "/stats P1");
		assertTrue(got(p2, "Spieler §7- §eP1") && got(p2, "Karma §7- §e50"));
		// With this, 105 ticks have passed since P1's first /stats, which is more than 5 seconds
		// (100 ticks), so neither player should have to wait.
		s.tick(100);
		// Clearing both logs makes the check below see only replies to the new commands.
		p1.getMessages().clear();
		p2.getMessages().clear();
		s.command("P1", "/stats");
		s.command("P2", "/stats");
		assertFalse(got(p1, "Bitte warte") || got(p2, "Bitte warte"));
		assertTrue(got(p2, "Spieler §7- §eP2"));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// A cooldown still running when the teleport or the end of the protection phase cancels all tasks ends anyway.
	@Test
	void cooldownEndsWhenAPhaseCancelsAllTasks() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.lobby(s);
		CraftPlayer p1 = s.getPlayerExact("P1");
		s.tick(180);
		// The passes send /stats 180 and 760 ticks after lobby setup. Each time the command is
		// repeated 120 ticks later, past the 100-tick cooldown, and must not be refused.
		for (int k = 0; k < 2; k++) {
			s.command("P1", "/stats");
			s.tick(120);
			p1.getMessages().clear();
			s.command("P1", "/stats");
			assertFalse(got(p1, "Bitte warte"), "" + k);
			s.tick(460);
		}
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
