// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/** Meta of LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS and LEATHER_BOOTS. */
public interface LeatherArmorMeta extends ItemMeta {
    Color getColor();
    void setColor(Color color);
    LeatherArmorMeta clone();
}
