// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/** Fired after the block is set; cancelling it puts the old block back. */
public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private final Player player;
    private boolean canBuild;

    public BlockPlaceEvent(Block placed, Block against, ItemStack itemInHand, Player player, boolean canBuild) {
        super(placed);
        this.player = player;
        this.canBuild = canBuild;
    }

    public Player getPlayer() { return player; }
    public boolean canBuild() { return canBuild; }

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
