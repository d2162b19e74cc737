// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Single-threaded, tick-driven scheduler: time moves only when tick() is called. */
public class CraftScheduler implements BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>(); // in scheduling order
    private int nextId = 1;
    private long currentTick;
    private Consumer<Throwable> errorHandler;

    private final class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period; // 0 = run once
        long nextRun;
        boolean cancelled;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private Task add(Plugin plugin, Runnable runnable, long delay, long period) {
        if (runnable == null) {
            throw new IllegalArgumentException("Task cannot be null");
        }
        Task t = new Task(nextId++, plugin, runnable, currentTick + Math.max(1L, delay), period);
        tasks.put(t.id, t);
        return t;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, Math.max(1L, period)).id;
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, 0L).id;
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, 0L);
    }

    public void cancelTask(int taskId) {
        Task t = tasks.remove(taskId);
        if (t != null) {
            t.cancelled = true;
        }
    }

    /** Cancels every task of this plug-in; other plug-ins' tasks go on. */
    public void cancelTasks(Plugin plugin) {
        for (Task t : new ArrayList<Task>(tasks.values())) {
            if (t.plugin == plugin) {
                cancelTask(t.id);
            }
        }
    }

    public void stop() {
        for (Task t : tasks.values()) {
            t.cancelled = true;
        }
        tasks.clear();
    }

    public void setErrorHandler(Consumer<Throwable> handler) {
        this.errorHandler = handler;
    }

    /** Advances time by one tick and runs every task due on it, in scheduling order. */
    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<Task>();
        for (Task t : tasks.values()) {
            if (t.nextRun <= currentTick) {
                due.add(t);
            }
        }
        for (Task t : due) {
            if (t.cancelled) {
                continue;
            }
            if (t.period <= 0) {
                tasks.remove(t.id);
            }
            // A failing task is printed to standard output and passed to the error handler, where
            // the real scheduler logs a warning naming the plug-in; a repeating task is scheduled
            // again either way.
            try {
                t.runnable.run();
            } catch (Throwable e) {
                System.out.println("Task #" + t.id + " threw " + e);
                e.printStackTrace(System.out);
                if (errorHandler != null) {
                    errorHandler.accept(e);
                }
            }
            if (t.period > 0 && !t.cancelled) {
                t.nextRun = currentTick + t.period;
            }
        }
    }
}
