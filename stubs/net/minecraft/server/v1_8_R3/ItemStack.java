// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

/** A packet-layer item; here it wraps a copy of the API stack. */
public final class ItemStack {
    private final org.bukkit.inventory.ItemStack bukkit;

    public ItemStack(org.bukkit.inventory.ItemStack bukkit) {
        this.bukkit = bukkit;
    }

    public org.bukkit.inventory.ItemStack getBukkitStack() {
        return bukkit;
    }

    @Override
    public String toString() {
        return String.valueOf(bukkit);
    }
}
