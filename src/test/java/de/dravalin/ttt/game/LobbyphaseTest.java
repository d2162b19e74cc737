/*
 * Drives the lobby countdown and the switch into the protection phase on the test server.
 * countdown adds players one by one and reads P1's action bar. roundStart reaches the start
 * through TestServer.protection and then checks roles, spawn spots, inventories, game modes and
 * the sidebar through board. It also checks that a task scheduled by another plug-in still runs.
 */
package de.dravalin.ttt.game;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.gamestate.State;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LobbyphaseTest {
	@TempDir File dir;

	// Under 6 the lobby waits and /start is refused; with 6 it counts from 60 and /start cuts it to 10.
	@Test
	void countdown() throws Exception {
		CraftServer s = TestServer.arena(dir);
		// Only P1 gets ttt.start, so the refusal below is about the player count and not about
		// permission.
		CraftPlayer p = s.join("P1", "ttt.start");
		s.join("P2");
		s.command("P1", "/start");
		assertTrue(TestServer.got(p, "mindestens"));
		// Indices 2 to 4 add three more players, five in all, one short of the six needed.
		for (int i = 2; i < 5; i++) {
			s.join(TestServer.PLAYERS[i]);
		}
		s.tick(20);
		assertTrue(p.getActionBar().contains("Warten auf weitere Spieler"));
		s.join("P6");
		// One tick after the sixth join is enough for the bar to show 60.
		s.tick(1);
		assertTrue(p.getActionBar().contains("Die Runde beginnt in §e60 "));
		s.command("P1", "/start");
		s.tick(20);
		// 20 ticks after /start the bar reads 10.
		assertTrue(p.getActionBar().contains("Die Runde beginnt in §e10 "));
	}

	/**
	 * Asserts that p's sidebar has a set Rolle score and that p's name is in the scoreboard team
	 * named j. The player's name is the message of the first check.
	 */
	static void board(CraftPlayer p) {
		Scoreboard b = p.getScoreboard();
		assertTrue(b.getObjective(DisplaySlot.SIDEBAR).getScore("§fRolle").isScoreSet(), p.getName());
		assertEquals("j", b.getEntryTeam(p.getName()).getName());
	}

	// At 0 the six are on Dust's spawns as 2/1/3, without lobby items, in SURVIVAL, on the protection board, and other plug-ins' tasks go on; then /start is refused and a spectator gets the board.
	@Test
	void roundStart() throws Exception {
		CraftServer s = TestServer.arena(dir);
		// A one-element array lets the lambda set a flag that the test reads afterwards.
		boolean[] ran = {false};
		// A minimal plug-in that owns the task, so the check below is about a foreign plug-in's
		// schedule.
		Plugin other = new Plugin() {
			public String getName() { return "Other"; }
			public boolean isEnabled() { return true; }
		};
		// The delay is 11 * 20 + 10 = 230 ticks. ran is checked after protection(s) and 10 more
		// ticks, so the round start must not have dropped this task.
		s.getScheduler().scheduleSyncDelayedTask(other, () -> ran[0] = true, 11 * 20 + 10);
		TestServer.protection(s);
		s.tick(10);
		assertTrue(ran[0]);
		assertEquals(State.SCHUTZPHASE, Data.getState());
		// Six players split into 2 traitors, 1 detective and 3 innocents.
		assertEquals(List.of(2, 1, 3), List.of(Data.Traitor.size(), Data.Detektiv.size(), Data.Innocent.size()));
		Set<Location> spawns = new HashSet<>(), at = new HashSet<>();
		// The expected spawns are x = 0, 2, …, 10 at y 64, z 0 in Dust. They are compared as sets,
		// so it does not matter which player stands on which spot.
		for (int i = 0; i < 6; i++) {
			spawns.add(new Location(s.getWorld("Dust"), 2 * i, 64, 0));
			CraftPlayer p = s.getPlayerExact(TestServer.PLAYERS[i]);
			at.add(p.getLocation());
			assertFalse(p.getInventory().contains(Material.PAPER) || p.getInventory().contains(Material.SLIME_BALL));
			assertEquals(GameMode.SURVIVAL, p.getGameMode());
			board(p);
		}
		assertEquals(spawns, at);
		s.command("P1", "/start");
		assertTrue(TestServer.got(s.getPlayerExact("P1"), "Die Lobbyphase ist schon vorbei"));
		// A player who joins after the start passes the same board checks.
		board(s.join("P7"));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
