// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.List;

import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private String owner;

    public boolean hasOwner() { return owner != null && !owner.isEmpty(); }

    /** A name longer than 16 is refused. */
    public boolean setOwner(String owner) {
        if (owner != null && owner.length() > 16) {
            return false;
        }
        this.owner = owner;
        return true;
    }

    @Override
    public boolean isEmpty() { return super.isEmpty() && !hasOwner(); }

    @Override
    public CraftMetaSkull clone() { return (CraftMetaSkull) super.clone(); }

    @Override
    protected List<Object> parts() {
        List<Object> p = super.parts();
        p.add(owner);
        return p;
    }

    @Override
    public String toString() { return (super.toString() + (owner == null ? "" : " owner " + owner)).trim(); }
}
