// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/** Meta of LEATHER_CHESTPLATE. */
public interface LeatherArmorMeta extends ItemMeta {
    Color getColor();
    void setColor(Color color);
    LeatherArmorMeta clone();
}
