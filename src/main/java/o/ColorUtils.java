package o;

import android.graphics.Color;

/**
 * Checks on colour strings from remote styling before they reach Color.parseColor.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * True when the string is a colour that Color.parseColor accepts (#RRGGBB, #AARRGGBB or a
     * colour name); null, empty or malformed values are false.
     */
    public static boolean isValidColor(String color) {
        if (color == null || color.isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isColor(String color) {
        return isValidColor(color);
    }

    /** The colour's ARGB value; the string must be one that isValidColor accepts. */
    public static int toColorInt(String color) {
        return Color.parseColor(color);
    }
}
