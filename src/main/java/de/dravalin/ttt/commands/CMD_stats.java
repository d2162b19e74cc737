/*
 * Handles the stats command by showing kills, deaths, karma and a kill/death ratio, either for the
 * sender or for one online player named in the first argument, with the values read through
 * MYSQLStats. A use is blocked while the sender is in the shared Data.cooldown set. After a full
 * display the sender is added to that set, and a delayed task removes them 100 ticks later. The
 * ratio is built from one read of kills and deaths, while the displayed Kills and Tode lines query
 * the stats again.
 */
package de.dravalin.ttt.commands;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.mysql.MYSQLStats;

import java.text.NumberFormat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_stats
  implements CommandExecutor
{
  /**
   * With no arguments the sender's own stats are shown, and with one argument the named player's
   * are. Two or more arguments send nothing, but the method still returns true.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    final Player p = (Player)sender;
    // Only a command named stats, in any letter case, produces output. Any other name falls
    // straight through to the return.
    if (cmd.getName().equalsIgnoreCase("stats"))
    {
      if (args.length == 0)
      {
        // The cooldown is keyed on the sender, so a second use within the 100 ticks only prints
        // the wait message.
        if (Data.cooldown.contains(p)) {
          p.sendMessage(Data.getPrefix() + "§cBitte warte einen Moment...");
        } else {
          // These two values feed only the ratio below. The Kills and Tode lines call MYSQLStats
          // again.
          int kills = MYSQLStats.getKills(p);
          int deaths = MYSQLStats.getDeaths(p);
          p.sendMessage(Data.getPrefix() + "§8§m------------------§r §6Stats §8§m------------------");
          p.sendMessage(Data.getPrefix() + "§7Spieler §7- §e" + p.getName());
          p.sendMessage(Data.getPrefix() + "§7Kills §7- §e" + MYSQLStats.getKills(p));
          p.sendMessage(Data.getPrefix() + "§7Tode §7- §e" + MYSQLStats.getDeaths(p));
          p.sendMessage(Data.getPrefix() + "§7Karma §7- §e" + MYSQLStats.getKarma(p));
          // This is floating division, so zero deaths gives Infinity (kills > 0) or NaN (0/0), and
          // the first two branches catch both cases before kd is read. Example: 7 kills and 2
          // deaths give 3.5.
          double kd = (double) kills / deaths;
          // The formatter uses the JVM's default locale, so the decimal separator follows it, and
          // it keeps at most two fraction digits. For example, 7 / 3 = 2.333… prints as 2.33.
          NumberFormat n = NumberFormat.getInstance();
          n.setMaximumFractionDigits(2);
          // whole-number ratios are shown with a trailing ".0"
          if ((kills > 0) && (deaths == 0)) {
            // With no deaths the kill count itself is shown, so 4 kills and 0 deaths print "4.0".
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e" + kills + ".0");
          } else if ((kills == 0) && (deaths >= 0)) {
            // Here any death count matches, so 0 kills with 5 deaths also prints "0.0".
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e0.0");
          } else if (kd == 1.0) {
            // The exact == tests work because a whole ratio divides exactly, such as 6 / 2 = 3.0.
            // Only ratios 1 to 15 get the ".0" suffix.
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e1.0");
          } else if (kd == 2.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e2.0");
          } else if (kd == 3.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e3.0");
          } else if (kd == 4.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e4.0");
          } else if (kd == 5.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e5.0");
          } else if (kd == 6.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e6.0");
          } else if (kd == 7.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e7.0");
          } else if (kd == 8.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e8.0");
          } else if (kd == 9.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e9.0");
          } else if (kd == 10.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e10.0");
          } else if (kd == 11.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e11.0");
          } else if (kd == 12.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e12.0");
          } else if (kd == 13.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e13.0");
          } else if (kd == 14.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e14.0");
          } else if (kd == 15.0) {
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e15.0");
          } else {
            // Any other ratio goes through the formatter, so 5 / 4 prints "1.25" and 32 / 2 = 16.0
            // prints "16" with no ".0".
            p.sendMessage(Data.getPrefix() + "§7K/D §7- §e" + n.format(kd));
          }
          p.sendMessage(Data.getPrefix() + "§8§m------------------------------------------");
          // The cooldown starts only after a complete display, never after a blocked attempt.
          Data.cooldown.add(p);
          // 100 ticks is 5 seconds at 20 ticks per second. Each use has its own removal task.
          Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
          {
            @Override
            public void run() {
              Data.cooldown.remove(p);
            }
          }, 100L);
        }
      }
      else if (args.length == 1)
      {
        // Bukkit.getPlayer finds only an online player. For no match it returns null, which leads
        // to the not-online message.
        Player target = Bukkit.getPlayer(args[0]);
        if (target != null)
        {
          // The cooldown still belongs to the sender, not to the target, so looking up different
          // players does not bypass it.
          if (Data.cooldown.contains(p)) {
            p.sendMessage(Data.getPrefix() + "§cBitte warte einen Moment...");
          } else {
            int kills = MYSQLStats.getKills(target);
            int deaths = MYSQLStats.getDeaths(target);
            p.sendMessage(Data.getPrefix() + "§8§m-----------------§r §6Stats §8§m-----------------");
            p.sendMessage(Data.getPrefix() + "§7Spieler §7- §e" + target.getName());
            p.sendMessage(Data.getPrefix() + "§7Kills §7- §e" + MYSQLStats.getKills(target));
            p.sendMessage(Data.getPrefix() + "§7Tode §7- §e" + MYSQLStats.getDeaths(target));
            p.sendMessage(Data.getPrefix() + "§7Karma §7- §e" + MYSQLStats.getKarma(target));
            double kd = (double) kills / deaths;
            NumberFormat n = NumberFormat.getInstance();
            n.setMaximumFractionDigits(2);
            if ((kills > 0) && (deaths == 0)) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e" + kills + ".0");
            } else if ((kills == 0) && (deaths == 0)) {
              // Unlike the sender's own branch, this one also needs zero deaths. For 0 kills and 3
              // deaths kd is 0.0, no branch below matches it, and the formatter prints "0".
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e0.0");
            } else if (kd == 1.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e1.0");
            } else if (kd == 2.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e2.0");
            } else if (kd == 3.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e3.0");
            } else if (kd == 4.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e4.0");
            } else if (kd == 5.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e5.0");
            } else if (kd == 6.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e6.0");
            } else if (kd == 7.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e7.0");
            } else if (kd == 8.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e8.0");
            } else if (kd == 9.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e9.0");
            } else if (kd == 10.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e10.0");
            } else if (kd == 11.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e11.0");
            } else if (kd == 12.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e12.0");
            } else if (kd == 13.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e13.0");
            } else if (kd == 14.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e14.0");
            } else if (kd == 15.0) {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e15.0");
            } else {
              p.sendMessage(Data.getPrefix() + "§7K/D §7- §e" + n.format(kd));
            }
            p.sendMessage(Data.getPrefix() + "§8§m----------------------------------------");
            // The sender enters the cooldown here as well, and a removal task is scheduled for
            // them just as in the no-argument branch.
            Data.cooldown.add(p);
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
            {
              @Override
              public void run() {
                Data.cooldown.remove(p);
              }
            }, 100L);
          }
        }
        else
        {
          p.sendMessage(Data.getPrefix() + "§cDieser Spieler ist nicht online");
        }
      }
    }
    // Returning true tells Bukkit the command was handled, so it sends no usage text.
    return true;
  }
}
