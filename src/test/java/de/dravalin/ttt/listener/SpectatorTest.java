/*
 * Follows a player who joins during a running round. After 10 ticks Late must be in
 * Data.Spectator, and the test checks visibility, game mode, effects, items, damage, pickup, drop
 * and chat, and then the compass menu and the leave item.
 */
package de.dravalin.ttt.listener;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpectatorTest {
	@TempDir File dir;

	// A mid-round joiner spectates: hidden, muted, unhurt, no pickup or drop; compass menu teleports, leave item kicks.
	@Test
	void lateJoinerSpectates() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.ingame(s);
		CraftPlayer l = s.join("Late"), a = (CraftPlayer) Data.alive.get(0);
		s.tick(10);
		assertTrue(Data.Spectator.contains(l));
		// The first traitor's sidebar still shows its role line after the join.
		assertTrue(LobbyPlayerTest.line((CraftPlayer) Data.Traitor.get(0), "§7➟ §4Traitor"));
		assertTrue(Data.alive.stream().noneMatch(p -> p.canSee(l)));
		assertEquals(GameMode.ADVENTURE, l.getGameMode());
		assertTrue(l.hasPotionEffect(PotionEffectType.INVISIBILITY) && l.isFlying());
		assertEquals("§bLebende Spieler", l.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals("§cSpiel verlassen", l.getInventory().getItem(8).getItemMeta().getDisplayName());
		// a's 5-damage attack leaves Late at 20 health.
		s.attack(a.getName(), "Late", 5);
		assertEquals(20, l.getHealth());
		// The pickup event is built directly on a stone dropped at Late's feet.
		assertTrue(s.callEvent(new PlayerPickupItemEvent(l, l.getWorld().dropItem(l.getLocation(), new ItemStack(Material.STONE)), 0)).isCancelled());
		assertTrue(s.drop("Late").isCancelled());
		s.say("Late", "psst");
		// Late's chat reaches no online player, Late included.
		assertTrue(s.getOnlinePlayers().stream().noneMatch(p -> TestServer.got(p, "psst")));
		// The item in slot 0 opens the living-players menu. Slot 5 holds a skull, and clicking
		// slot 0 teleports Late to a, the first alive player.
		s.use("Late");
		assertEquals("§bLebende Spieler", l.getOpenTopInventory().getTitle());
		assertEquals(Material.SKULL_ITEM, l.getOpenTopInventory().getItem(5).getType());
		s.click("Late", 0);
		assertEquals(a.getLocation(), l.getLocation());
		assertTrue(TestServer.got(l, "Du beobachtest nun"));
		s.hold("Late", 8);
		s.use("Late");
		assertTrue(l.isKicked());
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
