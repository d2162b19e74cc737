// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    protected String usageMessage;

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() { return name; }
    public void setUsage(String usage) { this.usageMessage = usage == null ? "" : usage; }
}
