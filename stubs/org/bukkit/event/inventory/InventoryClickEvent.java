// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A left click on one slot. getInventory is the top inventory of the view (the player's own when
 * none is open); getSlot is the index in the clicked inventory, getRawSlot the index in the view.
 */
public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity who;
    private final Inventory top;
    private final Inventory clicked;
    private final int slot;
    private final int rawSlot;

    public InventoryClickEvent(HumanEntity who, Inventory top, Inventory clicked, int slot, int rawSlot) {
        this.who = who;
        this.top = top;
        this.clicked = clicked;
        this.slot = slot;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() { return who; }
    public Inventory getInventory() { return top; }
    public int getSlot() { return slot; }
    public int getRawSlot() { return rawSlot; }
    /** The stack in the clicked slot, or null when it is empty. */
    public ItemStack getCurrentItem() { return clicked.getItem(slot); }

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
