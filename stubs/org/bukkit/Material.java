// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

/** The types the plug-in uses; 0 a block, 1 an item stacking to 64, 2 to 1, 3 to 16. */
public enum Material {
    AIR(0), STONE(0), WOOL(0), CHEST(0), SOIL(0),
    STONE_BUTTON(0), WOOD_BUTTON(0), STAINED_GLASS(0), STAINED_GLASS_PANE(0), ENDER_CHEST(0),
    BEACON(0), TRAPPED_CHEST(0),
    BOW(2), ARROW(1), IRON_SWORD(2), WOOD_SWORD(2), STONE_SWORD(2), STICK(1), SULPHUR(1),
    LEATHER_CHESTPLATE(2), SNOW_BALL(3), PAPER(1), SLIME_BALL(1), COMPASS(1),
    SHEARS(2), ROTTEN_FLESH(1), MAGMA_CREAM(1), EYE_OF_ENDER(1), MONSTER_EGG(1), SKULL_ITEM(1);

    private final int kind;

    Material(int kind) {
        this.kind = kind;
    }

    public boolean isBlock() { return kind == 0; }
    public int getMaxStackSize() { return kind == 2 ? 1 : kind == 3 ? 16 : 64; }

    /** By name, case and "minecraft:" ignored; null when unknown. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.trim().toUpperCase().replaceFirst("^MINECRAFT:", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
