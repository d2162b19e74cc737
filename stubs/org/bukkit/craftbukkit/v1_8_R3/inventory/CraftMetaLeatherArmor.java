// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class CraftMetaLeatherArmor extends CraftMetaItem implements LeatherArmorMeta {
    /** Undyed leather. */
    public static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(0xA06540);
    private Color color = DEFAULT_LEATHER_COLOR;

    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color == null ? DEFAULT_LEATHER_COLOR : color; }

    @Override
    public boolean isEmpty() { return super.isEmpty() && color.equals(DEFAULT_LEATHER_COLOR); }

    @Override
    public CraftMetaLeatherArmor clone() { return (CraftMetaLeatherArmor) super.clone(); }

    @Override
    protected List<Object> parts() {
        List<Object> p = super.parts();
        p.add(color);
        return p;
    }

    /**
     * Gives plain text for the console; Spigot's meta instead prints its type with the serialised
     * map.
     */
    @Override
    public String toString() { return (super.toString() + " colour " + color).trim(); }
}
