// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

/** Shows an item on an entity to one client. Slot 0 hand, 1 boots, 2 leggings, 3 chestplate, 4 helmet. */
public class PacketPlayOutEntityEquipment implements Packet<Object> {
    private final int entityId;
    private final int slot;
    private final ItemStack item;

    public PacketPlayOutEntityEquipment(int entityId, int slot, ItemStack item) {
        this.entityId = entityId;
        this.slot = slot;
        this.item = item;
    }

    public int getEntityId() { return entityId; }
    public int getSlot() { return slot; }
    public ItemStack getItem() { return item; }
}
