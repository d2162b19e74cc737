// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Type, data value (durability), amount and meta. getItemMeta hands out a copy (null for AIR);
 * changes count once applied with setItemMeta. isSimilar ignores the amount, equals does not.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }

    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? CraftMetaItem.forType(type) : meta.clone();
    }

    /**
     * Unlike Bukkit, which first asks the item factory whether the meta fits this material and
     * returns false if not, this stub takes any meta for a non-AIR stack.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        if (type == Material.AIR) {
            return false;
        }
        meta = ((CraftMetaItem) itemMeta).isEmpty() ? null : itemMeta.clone();
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public boolean isSimilar(ItemStack o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        return type == o.type && durability == o.durability
                && (meta == null ? o.meta == null : meta.equals(o.meta));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && ((ItemStack) o).amount == amount && isSimilar((ItemStack) o);
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() * 31 + durability) * 31 + amount) * 31 + (meta == null ? 0 : meta.hashCode());
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + ":" + durability + " x " + amount + (meta == null ? "" : ", " + meta) + "}";
    }
}
