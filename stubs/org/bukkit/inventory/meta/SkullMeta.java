// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.inventory.meta;

/** Meta of SKULL_ITEM. */
public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
    SkullMeta clone();
}
