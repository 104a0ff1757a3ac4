package o;

import android.graphics.Color;

/**
 * Tells whether a colour string from a survey's settings can be used: one that
 * android.graphics.Color parses (#RRGGBB, #AARRGGBB or a colour name).
 */
public final class ColorValidator {
    private ColorValidator() {
    }

    public static boolean isValid(String color) {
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
}
