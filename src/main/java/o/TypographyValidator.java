package o;

import android.graphics.Color;

/** A typography is applied only when it names a readable colour and a size. */
public class TypographyValidator {
    private final Typography typography;

    public TypographyValidator(Typography typography) {
        this.typography = typography;
    }

    public boolean isValid() {
        if (typography == null || typography.fontSize <= 0 || typography.color == null || typography.color.isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(typography.color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
