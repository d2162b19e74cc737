// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {
    boolean hasDisplayName();
    String getDisplayName();
    void setDisplayName(String name);
    /** A copy of the lore, or null when there is none. */
    List<String> getLore();
    void setLore(List<String> lore);
    ItemMeta clone();
    Spigot spigot();

    /** The Spigot additions; the host's meta gives one that works. */
    class Spigot {
        public void setUnbreakable(boolean unbreakable) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
