/*
 * Runs the protection-phase countdown from Data.SCHUTZPHASE once per second, then starts the armed
 * part of the round. At zero it cancels all of the plug-in's tasks and sets the state to INGAME.
 * It then stores a role code per player name in Data.Role, gives traitors and detectives their
 * shop items and starting points, and sets scoreboards. Last, it starts an untracked repeating
 * task that calls Armor.giveEquipment. The counter is not reset here, so the countdown begins from
 * whatever Data.SCHUTZPHASE holds.
 */
package de.dravalin.ttt.game;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.Armor;
import de.dravalin.ttt.methods.ItemManager;
import de.dravalin.ttt.methods.MessageAPI;
import de.dravalin.ttt.methods.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SCHUTZPHASE
{
  public static void startSchutzphase()
  {
    // The id is kept in Data.SCHUTZPHASECANCEL, but the phase ends through cancelTasks rather than
    // through this id.
    Data.SCHUTZPHASECANCEL = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable()
    {
      @Override
      public void run()
      {
        if (Data.SCHUTZPHASE > 1)
        {
          for (Player all : Data.alive)
          {
            MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Die Schutzphase endet in §e" + Data.SCHUTZPHASE + " §3Sekunden");
            // Inside the "> 1" branch, "< 6" covers 5 down to 2, so pings sound at 15, 10 and from
            // 5 to 2.
            if ((Data.SCHUTZPHASE == 15) || (Data.SCHUTZPHASE == 10) || (Data.SCHUTZPHASE < 6)) {
              all.playSound(all.getLocation(), Sound.NOTE_PLING, 3.0F, 2.0F);
            }
          }
        }
        else if (Data.SCHUTZPHASE == 1)
        {
          for (Player all : Data.alive)
          {
            // The value 1 gets its own branch so the singular "Sekunde" is shown.
            MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Die Schutzphase endet in §e" + Data.SCHUTZPHASE + " §3Sekunde");
            all.playSound(all.getLocation(), Sound.NOTE_PLING, 3.0F, 2.0F);
          }
        }
        else if (Data.SCHUTZPHASE == 0)
        {
          // Stops every task of this plug-in, this countdown included. The decrement below still
          // runs once and leaves the value at -1.
          Bukkit.getScheduler().cancelTasks(Main.getInstance());
          // The cancelled tasks included any pending cooldown removals, so the set is emptied by
          // hand.
          Data.cooldown.clear();
          Data.setState(State.INGAME);
          // The codes are 1 for Detektiv, 2 for Innocent and 3 for Traitor. Detektiv is tested
          // first, so a player in two sets gets the first match, and a player in none gets no
          // entry.
          for (Player all : Data.alive) {
            if (Data.Detektiv.contains(all)) {
              Data.Role.put(all.getName(), 1);
            } else if (Data.Innocent.contains(all)) {
              Data.Role.put(all.getName(), 2);
            } else if (Data.Traitor.contains(all)) {
              Data.Role.put(all.getName(), 3);
            }
          }
          for (Player all : Data.alive)
          {
            MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Die Schutzphase ist vorbei§8! §3Du bist nun verwundbar");
            all.playSound(all.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
          }
          for (Player all : Data.Traitor)
          {
            ScoreboardManager.setScoreboardIngameTraitor(all);
            // The traitor shop item always goes into inventory slot 22 and replaces whatever was
            // there.
            all.getInventory().setItem(22, new ItemManager(Material.SNOW_BALL).setDisplayName("§4Traitor Shop").build());
            // The list includes the receiver and ends with a separator. Traitors A and B give
            // "§4A§a, §4B§a, ".
            String traitorNames = "";
            for (Player tPlayer : Data.Traitor) {
              traitorNames = traitorNames + "§4" + tPlayer.getName() + "§a, ";
            }
            // put overwrites any earlier value, so each traitor starts the round with exactly 2
            // points.
            Data.TPUNKE.put(all.getName(), 2);
            
            all.sendMessage(Data.getPrefix() + "§4Traitor Kollegen§8: §4" + traitorNames);
          }
          for (Player all : Data.Innocent) {
            ScoreboardManager.setScoreboardIngameNormal(all);
          }
          // Spectators get the same scoreboard as innocents.
          for (Player all : Data.Spectator) {
            ScoreboardManager.setScoreboardIngameNormal(all);
          }
          for (Player all : Data.Detektiv)
          {
            ScoreboardManager.setScoreboardIngameNormal(all);
            all.getInventory().setItem(22, new ItemManager(Material.SNOW_BALL).setDisplayName("§9Detektive Shop").build());
            // The stick goes to the first free slot, while the shop item takes fixed slot 22, and
            // each detective starts with 2 points.
            all.getInventory().addItem(new ItemManager(Material.STICK).setDisplayName("§9Stick").build());
            Data.DPUNKE.put(all.getName(), 2);
          }
          // This task's id is not stored, so only cancelling all of the plug-in's tasks stops it,
          // as the round's end does. It runs on the main thread every 20 ticks.
          Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable()
          {
            @Override
            public void run()
            {
              // Armor.giveEquipment is called once per second until the plug-in's tasks are
              // cancelled.
              Armor.giveEquipment();
            }
          }, 0L, 20L);
        }
        Data.SCHUTZPHASE--;
      }
    }, 0L, 20L);
  }
}
