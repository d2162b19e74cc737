/*
 * Checks per-phase lock-downs by firing Bukkit events or the test server's own actions and reading
 * whether they come back cancelled or what changed in the world. lobbyLocks uses one joined
 * player. roundProtection goes through TestServer.protection and then 620 ticks into the game, and
 * uses the first traitor for placing, clicking and dropping.
 */
package de.dravalin.ttt.listener;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.methods.ItemManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProtectionTest {
	@TempDir File dir;

	// Lobby: no hunger, explosions, use, clicks or drops; only creative players place blocks.
	@Test
	void lobbyLocks() throws Exception {
		CraftServer s = TestServer.arena(dir);
		CraftPlayer p = s.join("P1");
		// The listeners answer only through isCancelled on the returned event, so the events are
		// built directly with p as the entity.
		assertTrue(s.callEvent(new FoodLevelChangeEvent(p, 5)).isCancelled());
		assertTrue(s.callEvent(new EntityExplodeEvent(p, p.getLocation(), new ArrayList<>(), 1)).isCancelled());
		// Stone in held slot 1 gives use, click, drop and place an item to act on.
		p.getInventory().setItem(1, new ItemStack(Material.STONE, 2));
		s.hold("P1", 1);
		assertTrue(s.use("P1").isCancelled());
		assertTrue(s.click("P1", 1).isCancelled());
		assertTrue(s.drop("P1").isCancelled());
		// The survival placement leaves air; the same call places stone once p is creative.
		s.place("P1", 3, 64, 3);
		assertEquals(Material.AIR, s.getWorld("world").getTypeAt(3, 64, 3));
		p.setGameMode(GameMode.CREATIVE);
		s.place("P1", 3, 64, 3);
		assertEquals(Material.STONE, s.getWorld("world").getTypeAt(3, 64, 3));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// Protection phase: no damage. In game: only beacons and trapped chests placed, beacons and farmland kept, shop items kept, spectators ignored by orbs, creepers drop nothing.
	@Test
	void roundProtection() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.protection(s);
		// Right after protection(s), an attack event is cancelled.
		assertTrue(s.attack("P1", "P2", 5).isCancelled());
		s.tick(620);
		CraftPlayer t = (CraftPlayer) Data.Traitor.get(0);
		String n = t.getName();
		CraftWorld w = s.getWorld("Dust");
		Material[] m = {Material.STONE, Material.TRAPPED_CHEST, Material.BEACON};
		s.hold(n, 1);
		// Each material goes into held slot 1 in turn and is placed at x 30, 31 and 32; only the
		// stone is refused.
		for (int i = 0; i < 3; i++) {
			t.getInventory().setItem(1, new ItemStack(m[i]));
			s.place(n, 30 + i, 64, 0);
		}
		assertEquals(List.of(Material.AIR, Material.TRAPPED_CHEST, Material.BEACON),
				List.of(w.getTypeAt(30, 64, 0), w.getTypeAt(31, 64, 0), w.getTypeAt(32, 64, 0)));
		assertTrue(s.rightclick(n, 32, 64, 0).isCancelled());
		s.setblock("Dust", 33, 64, 0, "SOIL");
		// A PHYSICAL interaction on soil is cancelled, so the farmland is not trampled.
		assertTrue(s.callEvent(new PlayerInteractEvent(t, Action.PHYSICAL, null, w.getBlockAt(33, 64, 0))).isCancelled());
		// Shears named §cKnife, built with ItemManager, may not be dropped, while plain stone may.
		t.getInventory().setItem(1, new ItemManager(Material.SHEARS).setDisplayName("§cKnife").build());
		assertTrue(s.drop(n).isCancelled());
		t.getInventory().setItem(1, new ItemStack(Material.STONE));
		assertFalse(s.drop(n).isCancelled());
		CraftPlayer l = s.join("Late");
		Location at = new Location(w, 1, 64, 1);
		var orb = w.spawnEntity(at, EntityType.EXPERIENCE_ORB);
		// The orb's target event toward Late is cancelled, while the one toward the traitor is
		// not.
		assertTrue(s.callEvent(new EntityTargetLivingEntityEvent(orb, l, TargetReason.CLOSEST_PLAYER)).isCancelled());
		assertFalse(s.callEvent(new EntityTargetLivingEntityEvent(orb, t, TargetReason.CLOSEST_PLAYER)).isCancelled());
		// A creeper death with one gunpowder drop and 5 exp must end with no drops and 0 exp. The
		// drops are a new ArrayList so the listener can clear them.
		var d = s.callEvent(new EntityDeathEvent((LivingEntity) w.spawnEntity(at, EntityType.CREEPER), new ArrayList<>(List.of(new ItemStack(Material.SULPHUR))), 5));
		assertTrue(d.getDrops().isEmpty() && d.getDroppedExp() == 0);
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
