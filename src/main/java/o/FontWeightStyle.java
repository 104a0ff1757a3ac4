/*
 * Turns a style bitmask (bit 1 bold, bit 2 italic, -1 read as 0) and an optional weight into a
 * weight and an italic flag, then applies them to a Typeface.
 */
package o;

import android.graphics.Typeface;
import android.os.Build;

class FontWeightStyle {
    private final boolean italic;
    private final int weight;

    public FontWeightStyle(int fontStyle) {
        boolean z = false;
        int i = fontStyle == -1 ? 0 : fontStyle;
        this.weight = ((i & 1) != 0 ? 1 : 0) != 0 ? 700 : 400;
        this.italic = (i & 2) != 0 ? true : z;
    }

    public FontWeightStyle(int fontStyle, int fontWeight) {
        int i;
        boolean z = false;
        int i2 = fontStyle == -1 ? 0 : fontStyle;
        // A weight of -1 means unset and falls back to 700 when bit 1 is set, else 400; e.g. style
        // 3 with weight -1 gives 700, italic.
        if (fontWeight == -1) {
            if ((i2 & 1) != 0) {
                i = 1;
            } else {
                i = 0;
            }
            fontWeight = i != 0 ? 700 : 400;
        }
        this.weight = fontWeight;
        this.italic = (i2 & 2) != 0 ? true : z;
    }

    public int getTypefaceStyle() {
        // Weights of 700 and up give style 1 or 3, lower weights give 0 or 2, depending on italic.
        if (this.weight < 700) {
            return this.italic ? 2 : 0;
        }
        return this.italic ? 3 : 1;
    }

    public Typeface apply(Typeface typeface) {
        // Below API 28 only the coarse style can be applied; from 28 on, the exact weight is
        // passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return Typeface.create(typeface, getTypefaceStyle());
        }
        return Typeface.create(typeface, this.weight, this.italic);
    }
}
