/*
 * Checks /pass end to end: a player with ttt.pass grants and then removes Traitor passes for
 * another player. The other player's settings menu shows the current count each time it is opened.
 */
package de.dravalin.ttt.commands;

import static de.dravalin.ttt.TestServer.got;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.TestServer;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PassTest {
	@TempDir File dir;

	/**
	 * Uses the held item to open the settings menu and returns the first lore line of the item in
	 * slot 2, so each call reads the count afresh.
	 */
	private static String lore(CraftServer s, CraftPlayer p) {
		s.use(p.getName());
		assertEquals("§bEinstellungen", p.getOpenTopInventory().getTitle());
		return p.getOpenTopInventory().getItem(2).getItemMeta().getLore().get(0);
	}

	// /pass add and remove change the count the settings menu shows.
	@Test
	void passAddAndRemoveShowInSettingsMenu() throws Exception {
		CraftServer s = TestServer.arena(dir);
		CraftPlayer p1 = s.join("P1", "ttt.pass"), p2 = s.join("P2");
		s.command("P1", "/pass add P2 Traitor 2");
		assertTrue(got(p1, "Traitorpässe §3vergeben"));
		s.hold("P2", 0);
		// TestServer.start empties Stats, so P2 starts at 0 passes and adding 2 reads as 2.
		assertEquals("§e2 §7Pässe übrig", lore(s, p2));
		s.command("P1", "/pass remove P2 Traitor 2");
		// Removing 2 from 2 brings the count back to 0.
		assertEquals("§e0 §7Pässe übrig", lore(s, p2));
		s.command("P1", "/pass");
		assertTrue(got(p1, "<Traitor/Detektive>"));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
