/*
 * Android calls updateMeasureState while laying text out and updateDrawState while drawing it, and
 * both go through apply, so the measured width and the drawn glyphs use the same typeface and
 * faked style.
 */
package com.app.dream11.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** Draws its span of text in the given typeface, keeping the style (bold, italic) the text already has. */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint, typeface);
    }

    private static void apply(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        // With no typeface on the paint yet, the old style counts as plain, so nothing is faked.
        int oldStyle = old == null ? 0 : old.getStyle();
        // Keeps only the old style bits the new typeface lacks; e.g. old BOLD_ITALIC (3) with a
        // BOLD (1) typeface gives 3 & ~1 = 2, so only italic is faked by skewing.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs rightward, standing in for italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
