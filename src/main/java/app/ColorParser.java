package app;

import android.graphics.Color;

/**
 * Colours given as strings ("#RRGGBB", "#AARRGGBB" or a colour name).
 */
public final class ColorParser {
    private ColorParser() {
    }

    /** The colour, or the fallback colour when the string is not one. */
    public static int parse(String color, String fallback) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(fallback);
        }
    }
}
