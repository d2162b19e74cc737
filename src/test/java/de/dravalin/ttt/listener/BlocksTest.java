/*
 * Covers the round's blocks: weapon chests and ender chests, the fake chest, the role tester with
 * its lamps, and the healing station. Each test calls start from TestServer.Round, places blocks
 * with setblock or place, right-clicks them and advances ticks. Results are read from the world w
 * and from the players t, d and i, who are addressed by the names tn, dn and in.
 */
package de.dravalin.ttt.listener;

import static de.dravalin.ttt.TestServer.got;
import static de.dravalin.ttt.TestServer.slot;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class BlocksTest extends TestServer.Round {

	/**
	 * Shorthand for the block type at a spot in w.
	 */
	Material at(int x, int y, int z) {
		return w.getBlockAt(x, y, z).getType();
	}

	@Test
	void chestsGiveMissingWeaponsAndEnderChestsAnIronSword() throws Exception {
		start(false);
		s.setblock("Dust", 30, 64, 0, "ENDER_CHEST");
		s.rightclick(in, 30, 64, 0);
		// start(false) leaves the protection time running, so the ender chest refuses and stays.
		assertTrue(got(i, "erst nach der Schutzzeit"));
		assertEquals(ENDER_CHEST, at(30, 64, 0));
		// 31 * 20 = 620 ticks, 31 seconds, carry the round past the protection time.
		s.tick(31 * 20);
		// The first three chests are used up and turn to air, the fourth one stays, and afterwards
		// i holds all four listed items.
		for (int k = 0; k < 4; k++) {
			s.setblock("Dust", 31, 64, 0, "CHEST");
			s.rightclick(in, 31, 64, 0);
			assertEquals(k < 3 ? AIR : CHEST, at(31, 64, 0));
		}
		for (Material m : new Material[] {BOW, ARROW, WOOD_SWORD, STONE_SWORD}) {
			assertTrue(i.getInventory().contains(m), m.name());
		}
		// The ender chest placed earlier now gives the iron sword and disappears. A new one placed
		// once i holds the sword stays.
		s.rightclick(in, 30, 64, 0);
		assertTrue(slot(i, "§7Eisenschwert") >= 0);
		assertEquals(AIR, at(30, 64, 0));
		s.setblock("Dust", 30, 64, 0, "ENDER_CHEST");
		s.rightclick(in, 30, 64, 0);
		assertEquals(ENDER_CHEST, at(30, 64, 0));
	}

	@Test
	void fakeChestExplodesForInnocentsOnly() throws Exception {
		start(true);
		// tn gets 3 points before buying from shop slot 3.
		Data.TPUNKE.put(tn, 3);
		s.command(tn, "/shop");
		s.click(tn, 3);
		s.hold(tn, slot(t, "§cFake Chest"));
		s.place(tn, 40, 64, 40);
		// The placer's own click only gets a message and leaves the trapped chest. The innocent's
		// click removes it and records one explosion in w.
		s.rightclick(tn, 40, 64, 40);
		assertTrue(got(t, "Traitor Chest"));
		assertEquals(TRAPPED_CHEST, at(40, 64, 40));
		assertTrue(w.getExplosions().isEmpty());
		s.rightclick(in, 40, 64, 40);
		assertEquals(AIR, at(40, 64, 40));
		assertEquals(1, w.getExplosions().size());
	}

	/**
	 * Checks the glass at x 19 and 21, y 67, for the given data value; the tests pass 5, 0 and 14.
	 */
	void lamps(int data) {
		for (int x : new int[] {19, 21}) {
			assertEquals(STAINED_GLASS, at(x, 67, 0));
			assertEquals(data, w.getBlockAt(x, 67, 0).getData());
		}
	}

	@Test
	void testerShowsRolesAndUsesTheTicket() throws Exception {
		start(true);
		// Clicking at (18, 64, 2) moves i onto (20, 64, 0) and closes i in with glass on three
		// sides.
		s.rightclick(in, 18, 64, 2);
		assertEquals(w.getBlockAt(20, 64, 0), i.getLocation().getBlock());
		assertTrue(got(d, "hat den Tester betreten"));
		assertEquals(STAINED_GLASS, at(19, 64, 0));
		assertEquals(STAINED_GLASS, at(21, 64, 0));
		assertEquals(STAINED_GLASS, at(20, 64, 1));
		s.rightclick(dn, 18, 64, 2);
		assertTrue(got(d, "Der Tester wird schon benutzt"));
		// 100 ticks later the lamps show 5 and the walls are gone; after 40 more ticks the lamps
		// are back to 0.
		s.tick(100);
		lamps(5);
		assertEquals(AIR, at(19, 64, 0));
		assertEquals(AIR, at(21, 64, 0));
		assertEquals(AIR, at(20, 64, 1));
		s.tick(40);
		lamps(0);
		s.rightclick(tn, 18, 64, 2);
		s.tick(100);
		// The same run for tn ends at 14, so the lamp value depends on the tested player.
		lamps(14);
		s.tick(40);
		CraftPlayer t2 = (CraftPlayer) Data.Traitor.get(1);
		s.command(t2.getName(), "/shop");
		// Shop slot 1 puts t2 into Data.Bypass, and one tester run removes t2 again.
		s.click(t2.getName(), 1);
		assertTrue(Data.Bypass.contains(t2));
		s.rightclick(t2.getName(), 18, 64, 2);
		s.tick(100);
		assertFalse(Data.Bypass.contains(t2));
	}

	@Test
	void healingStationHealsUntilItsTimeRunsOut() throws Exception {
		start(true);
		// 4 points pay for two stations from slot 0, bought in two shop visits.
		Data.DPUNKE.put(dn, 4);
		for (int k = 0; k < 2; k++) {
			s.command(dn, "/shop");
			s.click(dn, 0);
		}
		s.hold(dn, slot(d, "§9Healing Station"));
		// 6 damage leaves i at 14, which is why the check after 20 ticks asks for more than 14.
		s.attack(tn, in, 6);
		s.tp(in, 50, 64, 50, null);
		s.place(dn, 51, 64, 51);
		assertEquals(BEACON, at(51, 64, 51));
		s.tick(20);
		assertTrue(i.getHealth() > 14 && i.getHealth() < 20, "" + i.getHealth());
		// Starting at 19.6, 10 ticks of healing end at exactly 20.
		i.setHealth(19.6);
		s.tick(10);
		assertEquals(20, i.getHealth());
		s.place(dn, 52, 64, 51);
		// After 420 more ticks both beacons are air, and i, set to 10, stays at 10.
		s.tick(420);
		assertEquals(AIR, at(51, 64, 51));
		assertEquals(AIR, at(52, 64, 51));
		i.setHealth(10);
		s.tick(100);
		assertEquals(10, i.getHealth());
	}
}
