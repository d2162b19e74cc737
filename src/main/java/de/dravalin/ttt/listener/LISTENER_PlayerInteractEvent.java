/*
 * Handles player interactions for the whole round. It cancels farmland trampling and lobby or
 * spectator block use, serves the lobby hotbar items, hands out chest loot and arms trapped
 * chests. It also runs the tester room, swaps places through the Tauscher item and shows
 * spectators a menu of living players. The checks run one after another in a single try block, so
 * several can act on the same event and a later one can undo an earlier cancel. Game phase comes
 * from Data.getState, and roles and player status come from the shared collections in Data.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.ItemManager;
import de.dravalin.ttt.methods.RandomChestLoot;
import de.dravalin.ttt.methods.Spawns;
import de.dravalin.ttt.mysql.MYSQLStats;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

@SuppressWarnings("deprecation")
public class LISTENER_PlayerInteractEvent implements Listener {
	
	/**
	 * These settings are instance fields shared by every call; grenadeExplode overwrites
	 * explosionRange, explosionFire and destroyBlocks, so the start values of those three last
	 * only until the first trapped chest goes off.
	 */
	private float explosionPower = 5.0F;
	private int explosionRange = 5;
	private boolean explosionFire = true;
	private boolean destroyBlocks = true;

	/**
	 * Range becomes round(5.0) = 5, so the loops cover an 11 by 11 by 11 cube around the block.
	 * Every pass clears both flags, and the cube holds at least one block, so the explosion of
	 * power 5 is created without fire and without breaking blocks.
	 */
	protected void grenadeExplode(final Location loc) {
		explosionRange = Math.round(explosionPower);
		int x = loc.getBlockX();
		int y = loc.getBlockY();
		int z = loc.getBlockZ();

		for (int x2 = x - explosionRange; x2 <= x + explosionRange; x2++) {
			for (int y2 = y - explosionRange; y2 <= y + explosionRange; y2++) {
				for (int z2 = z - explosionRange; z2 <= z + explosionRange; z2++) {
					destroyBlocks = false;
					explosionFire = false;
				}
			}
		}
		loc.getWorld().createExplosion(x, y, z, explosionPower, explosionFire, destroyBlocks);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		// Every exception is swallowed. A null meta or clicked block ends the handler silently, and
		// the checks after it are skipped.
		try {
			
			// A PHYSICAL action on farmland is trampling, and cancelling it keeps the soil from
			// turning to dirt.
			if (e.getAction() == Action.PHYSICAL && e.getClickedBlock().getType() == Material.SOIL) {
				e.setCancelled(true);
			}
			// This runs after the farmland check, so it undoes any earlier cancel for a creative
			// player in the lobby, and cancels every interaction for everyone else there.
			if (Data.getState() == State.LOBBYPHASE) {
				if (p.getGameMode() == GameMode.CREATIVE) {
					e.setCancelled(false);
				} else
					e.setCancelled(true);
			}

			if (Data.Spectator.contains(p)
					&& (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.PHYSICAL)) {
				e.setCancelled(true);
			}

			if(Data.getState() == State.LOBBYPHASE && (e.getAction() == Action.RIGHT_CLICK_BLOCK
					|| e.getAction() == Action.RIGHT_CLICK_AIR) && e.getItem() != null) {
				
					
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bEinstellungen")) {
						
						// Builds a one-row menu: all nine slots get filler panes first, then slots
						// 2 and 6 are overwritten with Traitor and Detektive wool showing the
						// player's remaining passes from MYSQLStats.
						Inventory ein = Bukkit.createInventory(null, 9, "§bEinstellungen");
						
						for(int i = 0; i < 9; i++) {
							
							ein.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE).setNoName().setData((short) 7).build());
							
						}
						
						ein.setItem(2, new ItemManager(Material.WOOL).setData((short) 14).setDisplayName("§4Traitor").addLoreLine("§e" + MYSQLStats.getTaitorPässe(p) + " §7Pässe übrig").build());
						ein.setItem(6, new ItemManager(Material.WOOL).setData((short) 11).setDisplayName("§9Detektive").addLoreLine("§e" + MYSQLStats.getDetektivPässe(p) + " §7Pässe übrig").build());
						
						p.openInventory(ein);
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
						// Returning here skips every later check for this click.
						return;
						
						
					}else if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSpiel verlassen")) {
						
						p.kickPlayer(Data.getPrefix() + "§cDu hast die Runde verlassen");
						
					}
			}
			
			
			
			
			// Chest handling applies only to right-clicks on a block during the protection phase
			// or in game.
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK
					&& (Data.getState() == State.INGAME || Data.getState() == State.SCHUTZPHASE)) {

				// The chest's own inventory is kept shut by the cancel, and RandomChestLoot gives
				// the item instead.
				if (e.getClickedBlock().getType() == Material.CHEST && !Data.Spectator.contains(p)) {
					e.setCancelled(true);

					if (Data.getState() == State.SCHUTZPHASE || Data.getState() == State.INGAME) {
						RandomChestLoot.getRandomChestItem(p, e);
					}

				}
				// Ender chests give loot only in INGAME, and during SCHUTZPHASE the player is told
				// to wait. The cancel also applies to spectators.
				if (e.getClickedBlock().getType() == Material.ENDER_CHEST) {
					e.setCancelled(true);
					if (!Data.Spectator.contains(p)) {
						if (Data.getState() == State.INGAME) {
							RandomChestLoot.getRandomEnderChestItem(p, e);
						} else {
							p.sendMessage(Data.getPrefix() + "§cDu kannst diese Kiste erst nach der Schutzzeit öffnen");
						}
					}
				}
				// A non-traitor who opens a trapped chest removes it and sets off grenadeExplode
				// at its spot. A traitor only gets a warning and the chest stays.
				if (e.getClickedBlock().getType() == Material.TRAPPED_CHEST) {
					e.setCancelled(true);
					if (!Data.Spectator.contains(p)) {
						if (!Data.Traitor.contains(p)) {
							e.getClickedBlock().setType(Material.AIR);
							p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
							grenadeExplode(e.getClickedBlock().getLocation());

						} else {
							e.setCancelled(true);
							p.sendMessage(Data.getPrefix()
									+ "§3Diese Chest ist eine §cTraitor Chest§8. §3Es ist besser wenn du sie nicht öffnest");
						}

					}
				}
			}
			// Either button type counts, but only the button at the position Spawns stores for the
			// map named under "MAP" in Data.getMap starts the tester.
			if ((e.getAction() == Action.RIGHT_CLICK_BLOCK
					&& e.getClickedBlock().getType() == Material.STONE_BUTTON)
					|| (e.getAction() == Action.RIGHT_CLICK_BLOCK
							&& e.getClickedBlock().getType() == Material.WOOD_BUTTON)) {

				if (Data.getState() == State.INGAME) {
					if (!Data.Spectator.contains(p)) {
						if (e.getClickedBlock().getLocation().equals(Spawns.getButton(Data.getMap.get("MAP")))) {
							// Data.Tester acts as the lock: it is empty while the tester is free,
							// gets this player added below, and is cleared by the delayed task.
							if (Data.Tester.isEmpty()) {
								// After 20 * 7 = 140 ticks, about 7 seconds, the lock is released
								// and both lamps are set back to stained glass; no data value is
								// set there.
								Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

									@Override
									public void run() {
										Data.Tester.clear();
										Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock()
												.setType(Material.STAINED_GLASS);
										Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock()
												.setType(Material.STAINED_GLASS);
										Data.Tester.clear();

									}
								}, 20 * 7);

								p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 1, 1);
								// The user is moved into the tester, and any player within 2
								// blocks of the user is sent to the getRaus position.
								p.teleport(Spawns.getTester(Data.getMap.get("MAP")));
								Data.Tester.add(p);

								for (Entity ent : p.getNearbyEntities(2.0, 2.0, 2.0)) {
									if (ent instanceof Player) {
										Player target = (Player) ent;
										target.teleport(Spawns.getRaus(Data.getMap.get("MAP")));
									}
								}

								Bukkit.broadcastMessage(
										Data.getPrefix() + "§a" + p.getName() + " §3hat den Tester betreten");
								// The three barrier blocks close the tester while the test runs;
								// the 5-second task turns them back into air.
								Spawns.getTesterBarrier(1, Data.getMap.get("MAP")).getBlock()
										.setType(Material.STAINED_GLASS);
								Spawns.getTesterBarrier(2, Data.getMap.get("MAP")).getBlock()
										.setType(Material.STAINED_GLASS);
								Spawns.getTesterBarrier(3, Data.getMap.get("MAP")).getBlock()
										.setType(Material.STAINED_GLASS);
								// After 20 * 5 = 100 ticks the lamps show the verdict: Innocent
								// and Detektive players get data value 5 on both lamps, and
								// traitors get 14. This runs before the 7-second reset, so the
								// result stays up for about two seconds.
								Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

									@SuppressWarnings("deprecation")
									@Override
									public void run() {
										p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 3, 2);
										if (Data.Innocent.contains(p)) {
											Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock()
													.setType(Material.STAINED_GLASS);
											Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
											Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock()
													.setType(Material.STAINED_GLASS);
											Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
										} else if (Data.Detektiv.contains(p)) {
											Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock()
													.setType(Material.STAINED_GLASS);
											Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
											Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock()
													.setType(Material.STAINED_GLASS);
											Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
										} else if (Data.Traitor.contains(p)) {


											// A traitor in Data.Bypass gets one of four outcomes
											// from nextInt(4). Case 0 shows 14 like a normal
											// traitor, and cases 1 to 3 show 5. The Bypass entry
											// is removed after this one test.
											if(Data.Bypass.contains(p)) {
												Random r = new Random();
												int zufall = r.nextInt(4);
												
												
												switch(zufall) {
												
												case 0: 
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setData((byte) 14);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setData((byte) 14);
													
													break;
													
												case 1:
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
													
													break;
													
												case 2:
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
													
													break;
													
												case 3:
													
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setType(Material.STAINED_GLASS);
													Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setData((byte) 5);
													
													break;
													
												default:
														break;
													
												}
												Data.Bypass.remove(p);
												
											}else {
											
											Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock()
													.setType(Material.STAINED_GLASS);
											Spawns.getLamp(1, Data.getMap.get("MAP")).getBlock().setData((byte) 14);
											Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock()
													.setType(Material.STAINED_GLASS);
											Spawns.getLamp(2, Data.getMap.get("MAP")).getBlock().setData((byte) 14);
										}

										}
										// The barriers reopen whatever the result, even for a
										// player found in none of the role sets.
										Spawns.getTesterBarrier(1, Data.getMap.get("MAP")).getBlock()
												.setType(Material.AIR);
										Spawns.getTesterBarrier(2, Data.getMap.get("MAP")).getBlock()
												.setType(Material.AIR);
										Spawns.getTesterBarrier(3, Data.getMap.get("MAP")).getBlock()
												.setType(Material.AIR);

									}

								}, 20 * 5);

							} else {
								p.sendMessage(Data.getPrefix() + "§cDer Tester wird schon benutzt");
								return;
							}
						}
					}
				}

			} if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType().equals(Material.BEACON)) {
				// Right-clicking a beacon never opens it, in any phase.
				e.setCancelled(true);
			}
			
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				
				
				// Both Tauscher colors behave the same way.
				if(e.getItem()!=null && ("§cTauscher".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()) || "§9Tauscher".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()))) {
					
					// The target is any other entry of Data.alive. With no other player nextInt
					// throws, which the catch swallows, and the item is kept.
					ArrayList<Player> others = new ArrayList<>(Data.alive);
					others.remove(p);
					// For example, with alive = [p, a, b], others is [a, b] and nextInt(2) picks
					// one of them. Both locations are read before either teleport, so each player
					// lands on the other's old spot.
					Player target = others.get(new Random().nextInt(others.size()));
					Location loc1 = p.getLocation();
					Location loc2 = target.getLocation();
					
					p.teleport(loc2);
					target.teleport(loc1);
					
					// Only an ender eye with the used Tauscher's display name is removed.
					p.getInventory().removeItem(new ItemManager(Material.EYE_OF_ENDER).setDisplayName(e.getItem().getItemMeta().getDisplayName()).build());
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				
			
					
					
					
				}else if(e.getItem()!=null && "§bLebende Spieler".equals(e.getItem().getItemMeta().getDisplayName())) {
					// The click is cancelled for anyone holding this named item, spectator or not.
					e.setCancelled(true);
					
					// A spectator holding the compass gets one player head per entry of Data.alive
					// in an 18-slot menu; addItem leaves out any heads past the eighteenth.
					if(e.getItem()!=null && e.getMaterial() == Material.COMPASS) {
						
						if(Data.Spectator.contains(p)) {
							
							Inventory inv = Bukkit.createInventory(null, 18, "§bLebende Spieler");
							
							for(Player all : Data.alive) {
																
								ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
								SkullMeta meta = (SkullMeta) skull.getItemMeta();
								meta.setDisplayName("§7§l" + all.getName());
								meta.setOwner(all.getName());
								skull.setItemMeta(meta);
								inv.addItem(skull);
								
							}
							p.openInventory(inv);
							
						}
					}
				}
				
			}if(e.getItem()!=null && "§cSpiel verlassen".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
				// The leave item kicks the player in any phase and on any action, not only on
				// right-clicks.
				if(e.getItem()!=null) {
					p.kickPlayer(Data.getPrefix() + "§cDu hast die Runde verlassen");	
				}
			}
				
				
			

		} catch (Exception ex) {

		}

	}
}
