/*
 * Sets a text view's text colour, background and elevation from a StyleSpec.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import common.WebViewData;

/** Gives a text view a style: its text colour and a rounded, bordered background. */
public class StyleApplier {
    public static void apply(Context context, WebViewData config, StyleSpec style, TextView textView, String templateId, Boolean shadow) {
        // Color.parseColor throws on malformed or empty colour text.
        textView.setTextColor(Color.parseColor(style.textColor));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(style.cornerRadius);
        background.setColor(Color.parseColor(style.backgroundColor));
        // The border width is converted from dp and truncated to whole pixels, while the corner
        // radius is used as given.
        background.setStroke((int) ViewUtils.dpToPx(style.borderWidth), Color.parseColor(style.borderColor));
        textView.setBackground(background);
        // A null shadow counts as false and gives no elevation.
        textView.setElevation(Boolean.TRUE.equals(shadow) ? ViewUtils.dpToPx(4) : 0);
    }
}
