// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

    void cancelTask(int taskId);

    void cancelTasks(Plugin plugin);
}
