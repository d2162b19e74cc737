// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** A chest-like inventory; slots hold copies of what was put in, empty slots are null. */
public class CraftInventory implements Inventory {
    private final ItemStack[] items;
    private final String title;

    /**
     * The holder is not kept, so this stub cannot return it, unlike the host's custom inventory,
     * which stores its holder and gives it back from getHolder().
     */
    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }
    public String getName() { return title; }
    public String getTitle() { return title; }
    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    /**
     * A null element here ends in a NullPointerException from getAmount(), whereas the real
     * inventory rejects null stacks with an IllegalArgumentException before changing any slot.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack item = stacks[i];
            int rest = item.getAmount();
            int max = item.getMaxStackSize();
            for (int pass = 0; pass < 2; pass++) {
                for (int s = 0; s < getSize() && rest > 0; s++) {
                    ItemStack cur = getItem(s);
                    if (pass == 0 && cur != null && cur.isSimilar(item) && cur.getAmount() < max) {
                        int n = Math.min(rest, max - cur.getAmount());
                        cur.setAmount(cur.getAmount() + n);
                        rest -= n;
                    } else if (pass == 1 && cur == null) {
                        ItemStack put = item.clone();
                        put.setAmount(Math.min(rest, max));
                        setItem(s, put);
                        rest -= put.getAmount();
                    }
                }
            }
            if (rest > 0) {
                left.put(i, withAmount(item, rest));
            }
        }
        return left;
    }

    /**
     * As in addItem, a null element gives a NullPointerException here, not the real inventory's
     * IllegalArgumentException.
     */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < stacks.length; i++) {
            int rest = stacks[i].getAmount();
            for (int s = 0; s < getSize() && rest > 0; s++) {
                ItemStack cur = getItem(s);
                if (cur != null && cur.isSimilar(stacks[i])) {
                    int n = Math.min(rest, cur.getAmount());
                    rest -= n;
                    cur.setAmount(cur.getAmount() - n);
                    if (cur.getAmount() == 0) {
                        setItem(s, null);
                    }
                }
            }
            if (rest > 0) {
                left.put(i, withAmount(stacks[i], rest));
            }
        }
        return left;
    }

    private static ItemStack withAmount(ItemStack item, int amount) {
        ItemStack copy = item.clone();
        copy.setAmount(amount);
        return copy;
    }

    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int n = 0;
        for (int s = 0; s < getSize(); s++) {
            if (item != null && item.isSimilar(getItem(s))) {
                n += getItem(s).getAmount();
            }
        }
        return n >= amount;
    }

    public int first(Material material) {
        for (int s = 0; s < getSize(); s++) {
            if (getItem(s) != null && getItem(s).getType() == material) {
                return s;
            }
        }
        return -1;
    }

    public void clear() {
        for (int s = 0; s < getSize(); s++) {
            setItem(s, null);
        }
    }

    /** For look: one line per filled slot, "slot: item". */
    public static String describe(Inventory inv, String indent) {
        StringBuilder b = new StringBuilder();
        for (int s = 0; s < inv.getSize(); s++) {
            if (inv.getItem(s) != null) {
                b.append(indent).append(s).append(": ").append(CraftItemStack.describe(inv.getItem(s))).append('\n');
            }
        }
        return b.toString();
    }
}
