/*
 * Tests role passes redeemed in the lobby. MYSQLStats grants the passes, redeem clicks a slot in
 * the menu opened from slot 0, and the round start 11 seconds later assigns the roles and takes
 * the used passes.
 */
package de.dravalin.ttt.listener;

import static de.dravalin.ttt.TestServer.got;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.mysql.MYSQLStats;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PassRedeemTest {
	@TempDir File dir;

	/**
	 * Holds slot 0, uses it to open the menu and clicks slot. In these calls slot 2 is the traitor
	 * pass and slot 6 the detective pass. Returns the player so that messages can be checked.
	 */
	private static CraftPlayer redeem(CraftServer s, String name, int slot) {
		s.hold(name, 0);
		s.use(name);
		s.click(name, slot);
		return s.getPlayerExact(name);
	}

	// Redeemed passes give the role at the start, one pass taken; the cap of 2 traitor passes; no pass, no role.
	@Test
	void passesGiveRolesUpToTheCap() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.lobby(s);
		for (String n : new String[] {"P2", "P3", "P4"}) {
			MYSQLStats.addTPass(s.getPlayerExact(n), 1);
		}
		MYSQLStats.addDPass(s.getPlayerExact("P6"), 1);
		CraftPlayer p2 = redeem(s, "P2", 2), p3 = redeem(s, "P3", 2), p4 = redeem(s, "P4", 2);
		assertTrue(got(p2, "Du wirst nun §4Traitor §3sein") && got(p3, "Du wirst nun §4Traitor §3sein"));
		// The third traitor pass is refused because two are already in use.
		assertTrue(got(p4, "Es können keine Pässe mehr benutzt werden"));
		CraftPlayer p5 = redeem(s, "P5", 2), p6 = redeem(s, "P6", 6);
		// P5 owns no pass, so P5 is neither added to Data.TP nor told a role.
		assertFalse(Data.TP.contains(p5) || got(p5, "Du wirst nun"));
		assertTrue(got(p5, "Du besitzt keine Traitorpässe"));
		assertTrue(got(p6, "Du wirst nun §9Detektive §3sein"));
		// 11 * 20 = 220 ticks bring the start. P4's refused pass stays at 1, while the used passes
		// drop to 0.
		s.tick(11 * 20);
		assertTrue(Data.Traitor.contains(p2) && Data.Traitor.contains(p3) && Data.Detektiv.contains(p6));
		assertEquals(2, Data.Traitor.size());
		assertEquals(0, MYSQLStats.getTaitorPässe(p2));
		assertEquals(1, MYSQLStats.getTaitorPässe(p4));
		assertEquals(0, MYSQLStats.getDetektivPässe(p6));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
