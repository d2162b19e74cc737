// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

public final class Color {
    public static final Color RED = fromRGB(0xFF0000);
    public static final Color GREEN = fromRGB(0x008000);
    public static final Color BLUE = fromRGB(0x0000FF);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        if ((rgb >> 24) != 0) {
            throw new IllegalArgumentException("Extraneous data in: " + rgb);
        }
        return new Color(rgb);
    }

    @Override
    public boolean equals(Object o) { return o instanceof Color && ((Color) o).rgb == rgb; }

    @Override
    public int hashCode() { return rgb; }

    @Override
    public String toString() { return String.format("#%06X", rgb); }
}
