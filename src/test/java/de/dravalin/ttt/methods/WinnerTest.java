/*
 * Starts a simulated arena server, puts it into a running round, then drives attacks, shots and
 * quits through it and checks how the round ends. It checks the winner chat line and title, the
 * switch to State.RESTART, the countdown that stops the server and kicks everyone, and the
 * unloaded map. Each test calls start() first, which fills all with the online players so allGot
 * can look at every player's messages. Data holds the role lists and state shared with the
 * plug-in, and the tests pick attackers and victims from it. Every test ends by asserting the
 * server recorded no errors.
 */
package de.dravalin.ttt.methods;

import static de.dravalin.ttt.TestServer.got;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.gamestate.State;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WinnerTest {
	/**
	 * JUnit gives each test a fresh directory, so every test builds its own arena server.
	 */
	@TempDir File dir;

	private CraftServer s;
	private final ArrayList<CraftPlayer> all = new ArrayList<>();

	private void start() throws Exception {
		s = TestServer.arena(dir);
		TestServer.ingame(s);
		for (Player p : s.getOnlinePlayers()) {
			all.add((CraftPlayer) p);
		}
	}

	private boolean allGot(String text) {
		// On an empty list allMatch gives true, so this only means something after start() found
		// players.
		return all.stream().allMatch(p -> got(p, text));
	}

	// The last traitor dies: innocents win, restart countdown, shutdown, kick, map unloaded.
	@Test
	void innocentsWinThenServerStops() throws Exception {
		start();
		String i = Data.Innocent.get(0).getName();
		// Copied because a death may shrink Data.Traitor while the loop runs.
		for (Player t : new ArrayList<>(Data.Traitor)) {
			s.attack(i, t.getName(), 20);
		}
		assertTrue(allGot("Die §aInnocents §3haben die Runde gewonnen"));
		assertTrue(all.stream().allMatch(p -> "§aInnocents".equals(p.getTitle()) && "§3haben gewonnen".equals(p.getSubtitle())));
		assertEquals(State.RESTART, Data.getState());
		// At 20 ticks per second, 15 * 20 = 300 ticks is 15 seconds; the bar then shows 1 second
		// left, and 20 more ticks end it.
		s.tick(15 * 20);
		assertFalse(s.isStopped());
		assertTrue(all.get(0).getActionBar().contains("§e1 §3Sekunde"));
		s.tick(20);
		assertTrue(s.isStopped());
		assertTrue(all.stream().allMatch(p -> p.isKicked() && p.getKickReason().contains("Die Runde restartet nun")));
		assertNull(s.getWorld("Dust"));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// Traitors win once all innocents and the detective are dead, not before.
	@Test
	void traitorsWinWhenAllOthersDie() throws Exception {
		start();
		String t = Data.Traitor.get(0).getName();
		ArrayList<Player> victims = new ArrayList<>(Data.Innocent);
		victims.addAll(Data.Detektiv);
		s.attack(t, victims.get(0).getName(), 20);
		// One victim down with others alive must not end the round.
		assertEquals(State.INGAME, Data.getState());
		for (Player v : victims.subList(1, victims.size())) {
			s.attack(t, v.getName(), 20);
		}
		assertTrue(allGot("Die §4Traitor §3haben die Runde gewonnen"));
		assertEquals(State.RESTART, Data.getState());
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// A traitor killing the last fellow traitor is kicked: the round ends once, not again after the death.
	@Test
	void traitorKillingTheLastTraitorEndsTheRoundOnce() throws Exception {
		start();
		String t = Data.Traitor.get(0).getName(), t2 = Data.Traitor.get(1).getName();
		for (int k = 0; k < 4; k++) {
			s.shoot(t, t2);
		}
		assertEquals(State.RESTART, Data.getState());
		// Kicked players are skipped; exactly one win line per player means the round did not end
		// a second time.
		assertTrue(all.stream().filter(p -> !p.isKicked()).allMatch(p -> p.getMessages().stream().filter(m -> m.contains("haben die Runde gewonnen")).count() == 1));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// A traitor quitting runs the winner check with the smaller lists.
	@Test
	void traitorsQuittingEndTheRoundWhenNoneIsLeft() throws Exception {
		start();
		s.quit(Data.Traitor.get(0).getName());
		// One quit leaves 1 traitor and 5 alive, so the arena starts with 2 traitors among 6
		// players.
		assertEquals(1, Data.Traitor.size());
		assertEquals(5, Data.alive.size());
		assertEquals(State.INGAME, Data.getState());
		s.quit(Data.Traitor.get(0).getName());
		assertEquals(State.RESTART, Data.getState());
		assertTrue(got((CraftPlayer) Data.Innocent.get(0), "Die §aInnocents §3haben die Runde gewonnen"));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
