// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Name, lore and the unbreakable flag; the subclasses add colour (leather) and owner (skull). */
public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;

    /**
     * Any other material gets a plain CraftMetaItem, AIR included, whereas the real item factory
     * gives null for AIR and has its own meta for books, potions, banners, fireworks and other
     * types.
     */
    public static ItemMeta forType(Material type) {
        if (type.name().startsWith("LEATHER_")) {
            return new CraftMetaLeatherArmor();
        }
        return type == Material.SKULL_ITEM ? new CraftMetaSkull() : new CraftMetaItem();
    }

    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { this.displayName = name; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
    /**
     * An empty list is stored as null, so getLore() then gives null, whereas the real meta keeps
     * it and hands back an empty list.
     */
    public void setLore(List<String> lore) { this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore); }

    public ItemMeta.Spigot spigot() {
        return new ItemMeta.Spigot() {
            @Override
            public void setUnbreakable(boolean value) { unbreakable = value; }
        };
    }

    public boolean isEmpty() {
        return displayName == null && lore == null && !unbreakable;
    }

    /** What equality compares; subclasses add their part. */
    protected List<Object> parts() {
        return new ArrayList<Object>(Arrays.asList(getClass(), displayName, lore, unbreakable));
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem m = (CraftMetaItem) super.clone();
            m.lore = getLore();
            return m;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftMetaItem && parts().equals(((CraftMetaItem) o).parts());
    }

    @Override
    public int hashCode() {
        return parts().hashCode();
    }

    /** How look shows it: "name" [lore] and flags. */
    @Override
    public String toString() {
        return ((displayName == null ? "" : "\"" + displayName + "\"") + (lore == null ? "" : " " + lore) + (unbreakable ? " unbreakable" : "")).trim();
    }
}
