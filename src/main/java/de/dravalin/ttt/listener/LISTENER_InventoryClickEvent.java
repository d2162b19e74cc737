/*
 * Routes each inventory click by the open inventory's title or the clicked item's display name,
 * and changes shared game state in Data. In the lobby phase it blocks item moves for everyone not
 * in creative mode. A spectator menu teleports the clicker to a chosen living player and turns
 * them into an invisible flying observer. A settings menu redeems Traitor or Detektive passes into
 * the shared sets Data.TP and Data.DP, with caps that depend on how many players are alive. Two
 * shop items open the role shops, and two point menus spend per-player balances in Data.TPUNKE and
 * Data.DPUNKE, keyed by player name. The checks are separate ifs rather than one else chain, so
 * several blocks can act on one click, and every title and name must match, color codes included,
 * the strings used where these menus and items are built.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.DetektiveShop;
import de.dravalin.ttt.methods.ItemManager;
import de.dravalin.ttt.methods.TraitorShop;
import de.dravalin.ttt.mysql.MYSQLStats;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds no fields of its own; everything it reads or changes lives in static members of Data or
 * comes from MYSQLStats.
 */
public class LISTENER_InventoryClickEvent implements Listener
{

	/**
	 * The only change made to the event is its cancelled flag; everything else acts on the
	 * clicking player or on Data.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		// The cast sits before the try block, so the empty catch at the end does not cover it.
		Player p = (Player) e.getWhoClicked();
		// Any exception ends handling for this click silently. An empty slot or an item without a
		// display name still reaches the shop menus below, so their clicks are cancelled too.
		try
		{
			// The only place that un-cancels a click is the creative case here; every later block
			// only cancels, so they still stop creative players inside the menus.
			if (Data.getState() == State.LOBBYPHASE)
			{
				if (p.getGameMode() == GameMode.CREATIVE)
				{
					e.setCancelled(false);
				} else
				{
					e.setCancelled(true);
				}
			}
		

		// Spectator menu: teleport to the selected living player
		if (e.getInventory().getName().equals("§bLebende Spieler"))
		{
			e.setCancelled(true);
			// Slot and raw slot agree only for the top inventory, the menu itself, so clicks in
			// the player's own inventory below are ignored.
			if (e.getSlot() == e.getRawSlot())
			{
				if (e.getCurrentItem() != null)
				{
					// Menu entries carry player names wrapped in color codes, and stripping them
					// gives the plain name that getPlayerExact needs. A name with no online player
					// returns null and falls to the else branch.
					String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
					Player ps = Bukkit.getPlayerExact(name);
					if (!(ps == null))
					{
						p.teleport(ps);
						p.sendMessage(Data.getPrefix() + "§3Du beobachtest nun §e" + ps.getName());
						// After the clicker joins Data.Spectator, every living player hides every
						// spectator in that collection, including spectators who were added
						// earlier.
						Data.Spectator.add(p);
						for (Player all : Data.alive)
						{
							for (Player spectator : Data.Spectator)
							{
								all.hidePlayer(spectator);
							}
						}
						p.spigot().setCollidesWithEntities(false);
						// The kit reset runs 10 server ticks after the teleport, on the main
						// thread, and acts on the same p captured from the click.
						Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable()
						{
							public void run()
							{
								p.setGameMode(GameMode.ADVENTURE);
								p.getInventory().clear();
								// Passing null to setArmorContents empties all armor slots after
								// the main inventory is cleared.
								p.getInventory().setArmorContents(null);
								p.setFoodLevel(20);
								p.setHealth(20);
								p.setAllowFlight(true);
								p.setFlying(true);
								// The compass gets the same name as the spectator menu handled
								// above, and the leave item goes into hotbar slot 8.
								p.getInventory().addItem(new ItemManager(Material.COMPASS).setDisplayName("§bLebende Spieler").build());
								p.getInventory().setItem(8, new ItemManager(Material.MAGMA_CREAM).setDisplayName("§cSpiel verlassen").build());
								// Invisibility is given with amplifier 1 and with ambient and
								// particles off. At 20 ticks per second, 99999999 ticks lasts
								// about 57.9 days, longer than any round.
								p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 1, false, false));
							}
						}, 10);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDieser Spieler lebt nicht mehr");
					}
				}
			}
		}
		
		// A leather chestplate can never be moved by a click in any inventory, whatever the game
		// phase or the clicker's game mode.
		if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE)
		{
			e.setCancelled(true);
		}
		
		// Without braces, the whole if/else-if on the clicked item's name that follows is the body
		// of this if. The two branches are told apart only by the display names "§4Traitor" and
		// "§9Detektive".
		if (e.getInventory().getName().equalsIgnoreCase("§bEinstellungen"))
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Traitor"))
			{
				// The pass count is read from MYSQLStats on each click. The traitor caps step with
				// the number of living players: 2 under 7, 3 from 7 to 11, and 4 at exactly 12.
				// More than 12 matches no branch. Example: with 9 alive and 2 players already in
				// TP, a third pass is accepted and a fourth is refused.
				if (MYSQLStats.getTaitorPässe(p) > 0)
				{
					if (Data.alive.size() < 7)
					{
						if (Data.TP.size() < 2)
						{
							// A player already in TP gets the "already redeemed" message, and
							// neither set changes.
							if (Data.TP.contains(p) == false)
							{
								// The player is removed from DP first, so one player never sits in
								// both pass sets, and a switch from Detektive to Traitor just
								// moves them.
								Data.DP.remove(p);
								Data.TP.add(p);
								p.sendMessage(Data.getPrefix() + "§3Du wirst nun §4Traitor §3sein");
								p.closeInventory();
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
							} else
							{
								p.sendMessage(Data.getPrefix() + "§cDu hast schon einen Pass eingelöst");
								p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
								p.closeInventory();
							}
						} else
						{
							p.sendMessage(Data.getPrefix() + "§cEs können keine Pässe mehr benutzt werden");
							p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
							p.closeInventory();
						}
					} else if (Data.alive.size() < 12)
					{
						if (Data.TP.size() < 3)
						{
							if (Data.TP.contains(p) == false)
							{
								Data.DP.remove(p);
								Data.TP.add(p);
								p.sendMessage(Data.getPrefix() + "§3Du wirst nun §4Traitor §3sein");
								p.closeInventory();
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
							} else
							{
								p.sendMessage(Data.getPrefix() + "§cDu hast schon einen Pass eingelöst");
								p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
								p.closeInventory();
							}
						} else
						{
							p.sendMessage(Data.getPrefix() + "§cEs können keine Pässe mehr benutzt werden");
							p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
							p.closeInventory();
						}
					} else if (Data.alive.size() == 12)
					{
						if (Data.TP.size() < 4)
						{
							if (Data.TP.contains(p) == false)
							{
								Data.DP.remove(p);
								Data.TP.add(p);
								p.sendMessage(Data.getPrefix() + "§3Du wirst nun §4Traitor §3sein");
								p.closeInventory();
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
							} else
							{
								p.sendMessage(Data.getPrefix() + "§cDu hast schon einen Pass eingelöst");
								p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
								p.closeInventory();
							}
						} else
						{
							p.sendMessage(Data.getPrefix() + "§cEs können keine Pässe mehr benutzt werden");
							p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
							p.closeInventory();
						}
					}
				} else
				{
					p.sendMessage(Data.getPrefix() + "§cDu besitzt keine Traitorpässe");
					p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
					p.closeInventory();
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Detektive"))
			{
				// Detektive caps are one lower than the traitor ones: 1 under 7 alive, 2 from 7 to
				// 11, and 3 at exactly 12. Example: with 5 alive and one player already in DP,
				// every further Detektive click is refused.
				if (MYSQLStats.getDetektivPässe(p) > 0)
				{
					if (Data.alive.size() < 7)
					{
						if (Data.DP.size() < 1)
						{
							if (Data.DP.contains(p) == false)
							{
								// This is the mirror of the traitor branch: leaving TP first keeps
								// the two pass sets disjoint.
								Data.TP.remove(p);
								Data.DP.add(p);
								p.sendMessage(Data.getPrefix() + "§3Du wirst nun §9Detektive §3sein");
								p.closeInventory();
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
							} else
							{
								p.sendMessage(Data.getPrefix() + "§cDu hast schon einen Pass eingelöst");
								p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
								p.closeInventory();
							}
						} else
						{
							p.sendMessage(Data.getPrefix() + "§cEs können keine Pässe mehr benutzt werden");
							p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
							p.closeInventory();
						}
					} else if (Data.alive.size() < 12)
					{
						if (Data.DP.size() < 2)
						{
							if (Data.DP.contains(p) == false)
							{
								Data.TP.remove(p);
								Data.DP.add(p);
								p.sendMessage(Data.getPrefix() + "§3Du wirst nun §9Detektive §3sein");
								p.closeInventory();
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
								p.closeInventory();
							} else
							{
								p.sendMessage(Data.getPrefix() + "§cDu hast schon einen Pass eingelöst");
								p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
								p.closeInventory();
							}
						} else
						{
							p.sendMessage(Data.getPrefix() + "§cEs können keine Pässe mehr benutzt werden");
							p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
						}
					} else if (Data.alive.size() == 12)
					{
						if (Data.DP.size() < 3)
						{
							if (Data.DP.contains(p) == false)
							{
								Data.TP.remove(p);
								Data.DP.add(p);
								p.sendMessage(Data.getPrefix() + "§3Du wirst nun §9Detektive §3sein");
								p.closeInventory();
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
							} else
							{
								p.sendMessage(Data.getPrefix() + "§cDu hast schon einen Pass eingelöst");
								p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
								p.closeInventory();
							}
						} else
						{
							p.sendMessage(Data.getPrefix() + "§cEs können keine Pässe mehr benutzt werden");
							p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
							p.closeInventory();
						}
					}
				} else
				{
					p.sendMessage(Data.getPrefix() + "§cDu besitzt keine Detektivepässe");
					p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 2);
					p.closeInventory();
				}
			}
		// Putting the constant on the left and calling hasItemMeta first means a missing meta or
		// display name simply fails the check. The check looks only at the item's name, so it
		// opens the shop from any inventory where the item is clicked.
		if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§4Traitor Shop".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
		{
			TraitorShop.getTraitorShop(p);
			e.setCancelled(true);
		}
		// This is the same pattern for the Detektive shop, again matched only by the item name.
		if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§9Detektive Shop".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
		{
			DetektiveShop.getDetektiveShop(p);
			e.setCancelled(true);
		}


		// TPUNKE maps a player name to a traitor point balance. The menu title embeds that
		// balance, so a balance of 7 gives the title "§e7 §4Punkte". The menu is recognized only
		// while the stored balance still equals the one it was opened with.
		if (!(Data.TPUNKE.get(p.getName()) == null))
		{
			if (e.getInventory().getName().equalsIgnoreCase("§e" + Data.TPUNKE.get(p.getName()) + " §4Punkte"))
			{
				e.setCancelled(true);
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cCreeper Pfeile"))
				{
					// Prices are Creeper Pfeile 2 for four eggs, Innocent Ticket 2, Tauscher 3,
					// Fake Chest 3 and Knife 5. The check uses >= before subtracting, so the
					// balance never drops below zero. Example: with 4 points, Knife is refused and
					// the menu stays open, while Tauscher leaves 1.
					if (Data.TPUNKE.get(p.getName()) >= 2)
					{
						// The new balance is written back under the same name key. Closing the
						// inventory afterwards matters because the open menu's title still shows
						// the old balance.
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 2);
						p.getInventory().addItem(new ItemManager(Material.MONSTER_EGG).setData((short) 50).setAmount(4).setDisplayName("§cCreeper Pfeile").build());
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cInnocent Ticket"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 2)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 2);
						// The Innocent Ticket hands out no item. It only adds the player to
						// Data.Bypass, where other code can read it.
						Data.Bypass.add(p);
						p.closeInventory();
						p.sendMessage(Data.getPrefix() + "§aDas §cInnocent Ticket §awurde eingelöst");
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTauscher"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 3)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§cTauscher").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cFake Chest"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 3)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.TRAPPED_CHEST).setDisplayName("§cFake Chest").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKnife"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 5)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 5);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.SHEARS).setData((short) 238).setDisplayName("§cKnife").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				}
			}
		} else
		{
			// When the player has no balance entry, the menu is titled just "§4Punkte", and this
			// stores 0 for the player before the same price checks as above run against it.
			if (e.getInventory().getName().equalsIgnoreCase("§4Punkte"))
			{
				e.setCancelled(true);
				Data.TPUNKE.put(p.getName(), 0);
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cCreeper Pfeile"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 2)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 2);
						p.getInventory().addItem(new ItemManager(Material.MONSTER_EGG).setData((short) 50).setAmount(4).setDisplayName("§cCreeper Pfeile").build());
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cInnocent Ticket"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 2)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 2);
						Data.Bypass.add(p);
						p.closeInventory();
						p.sendMessage(Data.getPrefix() + "§aDas §cInnocent Ticket §awurde eingelöst");
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTauscher"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 3)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§cTauscher").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cFake Chest"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 3)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.TRAPPED_CHEST).setDisplayName("§cFake Chest").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKnife"))
				{
					if (Data.TPUNKE.get(p.getName()) >= 5)
					{
						Data.TPUNKE.put(p.getName(), Data.TPUNKE.get(p.getName()) - 5);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.SHEARS).setData((short) 238).setDisplayName("§cKnife").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Traitor Punkte");
					}
				}
			}
		}
		// Detektive points use the same scheme, with the title "§e<balance> §9Punkte" and prices
		// Healing Station 2, One-Shot Bogen 3 (an unbreakable bow) and Tauscher 3. The "§9" prefix
		// keeps "§9Tauscher" apart from the traitor "§cTauscher", even though this block runs on
		// every click as well.
		if (!(Data.DPUNKE.get(p.getName()) == null))
		{
			if (e.getInventory().getName().equalsIgnoreCase("§e" + Data.DPUNKE.get(p.getName()) + " §9Punkte"))
			{
				e.setCancelled(true);
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Healing Station"))
				{
					// As in the traitor menu, a failed check only sends a message and keeps the
					// menu open, with nothing subtracted.
					if (Data.DPUNKE.get(p.getName()) >= 2)
					{
						Data.DPUNKE.put(p.getName(), Data.DPUNKE.get(p.getName()) - 2);
						p.getInventory().addItem(new ItemManager(Material.BEACON).setDisplayName("§9Healing Station").build());
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Detektive Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9One-Shot Bogen"))
				{
					if (Data.DPUNKE.get(p.getName()) >= 3)
					{
						Data.DPUNKE.put(p.getName(), Data.DPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.BOW).setDisplayName("§9One-Shot Bogen").setUnbreakable(true).build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Detektive Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Tauscher"))
				{
					if (Data.DPUNKE.get(p.getName()) >= 3)
					{
						Data.DPUNKE.put(p.getName(), Data.DPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§9Tauscher").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Detektive Punkte");
					}
				}
			}
		} else
		{
			// A player with no Detektive balance sees the menu titled "§9Punkte". The entry is
			// created with 0 before the checks below compare it with each price.
			if (e.getInventory().getName().equalsIgnoreCase("§9Punkte"))
			{
				e.setCancelled(true);
				Data.DPUNKE.put(p.getName(), 0);
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Healing Station"))
				{
					if (Data.DPUNKE.get(p.getName()) >= 2)
					{
						Data.DPUNKE.put(p.getName(), Data.DPUNKE.get(p.getName()) - 2);
						p.getInventory().addItem(new ItemManager(Material.BEACON).setDisplayName("§9Healing Station").build());
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Detektive Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9One-Shot Bogen"))
				{
					if (Data.DPUNKE.get(p.getName()) >= 3)
					{
						Data.DPUNKE.put(p.getName(), Data.DPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.BOW).setDisplayName("§9One-Shot Bogen").setUnbreakable(true).build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Detektive Punkte");
					}
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Tauscher"))
				{
					if (Data.DPUNKE.get(p.getName()) >= 3)
					{
						Data.DPUNKE.put(p.getName(), Data.DPUNKE.get(p.getName()) - 3);
						p.closeInventory();
						p.getInventory().addItem(new ItemManager(Material.EYE_OF_ENDER).setDisplayName("§9Tauscher").build());
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 3, 2);
					} else
					{
						p.sendMessage(Data.getPrefix() + "§cDu hast nicht genügend Detektive Punkte");
					}
				}
			}
		}
		}catch (Exception e1)
		{

		}
	}

}
