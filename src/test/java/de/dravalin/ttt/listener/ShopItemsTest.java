/*
 * Tests the shops and the items bought from them on TestServer.Round. /shop is refused during the
 * protection time and afterwards opens a menu titled with the player's points. Purchases take
 * points and add items, and each test then uses the item and checks its effect and its count or
 * removal.
 */
package de.dravalin.ttt.listener;

import static de.dravalin.ttt.TestServer.buy;
import static de.dravalin.ttt.TestServer.got;
import static de.dravalin.ttt.TestServer.slot;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Creeper;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ShopItemsTest extends TestServer.Round {
	@Test
	void shopsSellForPointsAndCancelClicks() throws Exception {
		start(false);
		s.command(tn, "/shop");
		assertTrue(got(t, "erst nach der Schutzphase"));
		s.tick(31 * 20);
		s.command(tn, "/shop");
		// The title shows tn's 2 points. Slot 0 costs both and adds 4 creeper arrows, leaving
		// nothing on the cursor.
		assertEquals("§e2 §4Punkte", t.getOpenTopInventory().getTitle());
		s.click(tn, 0);
		assertEquals(0, Data.TPUNKE.get(tn));
		assertEquals(4, t.getInventory().getItem(slot(t, "§cCreeper Pfeile")).getAmount());
		assertEquals(Material.AIR, t.getItemOnCursor().getType());
		s.command(tn, "/shop");
		t.getInventory().setItem(9, new ItemStack(Material.STONE));
		// A click on slot 9, where t's inventory holds stone, is also cancelled. With 0 points
		// slot 0 is refused, and the shop still offers the arrows.
		assertTrue(s.click(tn, 9).isCancelled());
		s.click(tn, 0);
		assertTrue(got(t, "nicht genügend"));
		assertEquals("§cCreeper Pfeile", t.getOpenTopInventory().getItem(0).getItemMeta().getDisplayName());
		// dn clicks slot 22, the shop item, and gets the detective shop with 2 points; slot 0
		// spends both on a healing station.
		s.click(dn, 22);
		assertEquals("§e2 §9Punkte", d.getOpenTopInventory().getTitle());
		s.click(dn, 0);
		assertEquals(0, Data.DPUNKE.get(dn));
		assertTrue(slot(d, "§9Healing Station") >= 0);
		assertEquals(Material.AIR, d.getItemOnCursor().getType());
		s.command(in, "/shop");
		assertTrue(got(i, "Du hast keinen Shop"));
	}

	@Test
	void tauscherSwapsPlacesAndIsUsedUp() throws Exception {
		start(true);
		Data.DPUNKE.put(dn, 3);
		Data.TPUNKE.put(tn, 3);
		for (CraftPlayer p : List.of(d, t)) {
			buy(s, p, 2, p == d ? "§9Tauscher" : "§cTauscher");
			// Data.alive is cut to i alone before each use, so i is the only swap partner. The two
			// locations are exchanged, and the item is gone afterwards.
			Data.alive.retainAll(List.of(i));
			Location a = p.getLocation(), b = i.getLocation();
			s.use(p.getName());
			assertEquals(b, p.getLocation());
			assertEquals(a, i.getLocation());
			assertEquals(-1, slot(p, p == d ? "§9Tauscher" : "§cTauscher"));
		}
	}

	@Test
	void creeperArrowsSpawnCreepersForTraitorsOnly() throws Exception {
		start(true);
		buy(s, t, 0, "§cCreeper Pfeile");
		// One arrow from tn spawns one creeper within 1 block of i and leaves 3 of the 4 arrows.
		s.shoot(tn, in);
		List<?> c = s.getWorld("Dust").getEntities().stream().filter(e -> e instanceof Creeper).toList();
		assertEquals(1, c.size());
		assertTrue(((Creeper) c.get(0)).getLocation().distance(i.getLocation()) < 1);
		assertEquals(3, t.getItemInHand().getAmount());
		// The same arrows shot by d spawn no second creeper.
		d.getInventory().setItem(0, t.getItemInHand().clone());
		s.hold(dn, 0);
		s.shoot(dn, in);
		assertEquals(1, s.getWorld("Dust").getEntities().stream().filter(e -> e instanceof Creeper).count());
	}

	@Test
	void knifeAndOneShotBowKillOnceAndAreUsedUp() throws Exception {
		start(true);
		Data.TPUNKE.put(tn, 5);
		buy(s, t, 4, "§cKnife");
		CraftPlayer t2 = (CraftPlayer) Data.Traitor.get(1);
		// 1 damage from the knife leaves fellow traitor t2 at 20 but kills i, and the knife is
		// gone afterwards.
		s.attack(tn, t2.getName(), 1);
		assertEquals(20, t2.getHealth());
		s.attack(tn, in, 1);
		assertTrue(i.isDead());
		assertEquals(-1, slot(t, "§cKnife"));
		Data.DPUNKE.put(dn, 3);
		buy(s, d, 1, "§9One-Shot Bogen");
		// The bow bought from slot 1 kills t with one shot and is then removed from d.
		s.shoot(dn, tn);
		assertTrue(t.isDead());
		assertEquals(-1, slot(d, "§9One-Shot Bogen"));
	}
}
