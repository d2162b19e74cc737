/*
 * Follows chat through a whole round: TestServer.lobby, then 220 ticks, then 620 more, checking
 * after each step how plain chat and /t reach the others. Roles are taken from the Data lists once
 * the round runs, and each expected line is matched against a receiver's messages with got.
 */
package de.dravalin.ttt.listener;

import static de.dravalin.ttt.TestServer.got;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatTest {
	@TempDir File dir;

	// Chat format per phase and role, and /t reaching traitors only once the game runs.
	@Test
	void chatAndTraitorChat() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.lobby(s);
		CraftPlayer p1 = s.getPlayerExact("P1");
		s.say("P2", "hallo");
		assertTrue(got(p1, "<P2> hallo"));
		s.command("P2", "/t x");
		assertTrue(got(s.getPlayerExact("P2"), "kann erst nach der Schutzzeit benutzt werden"));
		// 220 ticks in, chat uses the ' name » text' form with grey names.
		s.tick(220);
		s.say("P3", "ruhe");
		assertTrue(got(p1, " §7P3 §7» §fruhe"));
		s.tick(620);
		CraftPlayer t = (CraftPlayer) Data.Traitor.get(0), t2 = (CraftPlayer) Data.Traitor.get(1);
		CraftPlayer d = (CraftPlayer) Data.Detektiv.get(0), i = (CraftPlayer) Data.Innocent.get(0);
		s.say(i.getName(), "gruen");
		assertTrue(got(d, " §a" + i.getName() + " §7» §fgruen"));
		s.say(d.getName(), "blau");
		assertTrue(got(i, " §9" + d.getName() + " §7» §fblau"));
		// The traitor's original event is cancelled. The detective sees the name in §9, while the
		// innocent and the other traitor see it in §a, so the colour depends on the receiver.
		assertTrue(s.say(t.getName(), "tarn 100%").isCancelled());
		assertTrue(got(d, " §9" + t.getName() + " §7» §ftarn"));
		assertTrue(got(i, " §a" + t.getName() + " §7» §ftarn") && got(t2, " §a" + t.getName() + " §7» §ftarn"));
		// '100%' must arrive as written and not doubled to '100%%'.
		assertTrue(got(i, "tarn 100%") && !got(i, "100%%"));
		s.command(t.getName(), "/t geheim");
		assertTrue(got(t2, "§7[§4T§7] " + t.getName() + " §7» §fgeheim"));
		assertFalse(got(i, "geheim"));
		s.command(i.getName(), "/t x");
		// The same command from an innocent is refused with a traitors-only message.
		assertTrue(got(i, "Nur Traitor können diesen Chat benutzen"));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
