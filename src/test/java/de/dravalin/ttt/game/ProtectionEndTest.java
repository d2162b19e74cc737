/*
 * Checks what the end of the protection phase hands out. After TestServer.ingame and 40 ticks the
 * state must be INGAME, and each traitor and the detective must hold their shop item in slot 22
 * with 2 points. The traitors must be told who their partners are, the detective must hold the
 * named stick, and leather armour colour must depend on who is looking.
 */
package de.dravalin.ttt.game;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.gamestate.State;

import java.io.File;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProtectionEndTest {
	@TempDir File dir;

	@Test
	void endGivesShopsPointsStickAndArmourColours() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.ingame(s);
		s.tick(40);
		assertEquals(State.INGAME, Data.getState());
		// The role lists are read after the phase change; the subjects are the first two traitors,
		// the first detective and the first innocent.
		CraftPlayer a = (CraftPlayer) Data.Traitor.get(0), b = (CraftPlayer) Data.Traitor.get(1);
		CraftPlayer d = (CraftPlayer) Data.Detektiv.get(0), i = (CraftPlayer) Data.Innocent.get(0);
		for (CraftPlayer t : new CraftPlayer[] {a, b}) {
			assertEquals("§4Traitor Shop", t.getInventory().getItem(22).getItemMeta().getDisplayName());
			assertEquals(2, Data.TPUNKE.get(t.getName()));
			// Each traitor needs one message that names both traitors.
			assertTrue(t.getMessages().stream().anyMatch(m -> m.contains("Traitor Kollegen") && m.contains(a.getName()) && m.contains(b.getName())));
		}
		assertEquals("§9Detektive Shop", d.getInventory().getItem(22).getItemMeta().getDisplayName());
		assertEquals("§9Stick", d.getInventory().getItem(d.getInventory().first(Material.STICK)).getItemMeta().getDisplayName());
		assertEquals(2, Data.DPUNKE.get(d.getName()));
		// Equipment packets are keyed by entity id and index, so key selects index 3 of traitor b
		// as each viewer received it.
		String key = b.getEntityId() + ":3";
		// Traitor a sees b's armour red, while innocent i sees the same item green.
		assertEquals(Color.RED, ((LeatherArmorMeta) a.getEquipmentPackets().get(key).getItemMeta()).getColor());
		assertEquals(Color.GREEN, ((LeatherArmorMeta) i.getEquipmentPackets().get(key).getItemMeta()).getColor());
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
