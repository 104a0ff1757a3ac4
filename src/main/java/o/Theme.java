package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * The engagement SDK's card theme: the text styles, the colours a config may set (hex; empty for
 * the app's own), and the margins and paddings in dp (top, right, bottom, left).
 */
public class Theme {
    public static Style titleStyle = new Style();
    public static Style descriptionStyle = new Style();
    public static Style buttonStyle = new Style();
    public static Style optionStyle = new Style();

    public static String asteriskColor = "";
    public static String buttonBackgroundColor = "";
    public static String buttonTextColor = "";
    public static String disabledButtonBackgroundColor = "";
    public static String disabledButtonTextColor = "";

    public static float[] rootPadding = {16f, 16f, 16f, 16f};
    public static float[] headerMargins = {0f, 0f, 8f, 0f};
    public static float[] contentMargins = {8f, 0f, 8f, 0f};
    public static float[] topMargins = {0f, 0f, 0f, 0f};
    public static float[] infoMargins = {8f, 0f, 0f, 0f};
    public static float[] infoPadding = {4f, 8f, 4f, 8f};
    public static float[] buttonMargins = {16f, 0f, 0f, 0f};
    public static float[] mediaMargins = {8f, 0f, 8f, 0f};
    public static float[] defaultMargins = {0f, 0f, 0f, 0f};
    public static float[] defaultPadding = {0f, 0f, 0f, 0f};

    /** A text style: its typography and, for buttons and options, the corner radius in dp. */
    public static class Style {
        public Typography typography = new Typography();
        public int cornerRadius = 8;

        public Typography getTypography() {
            return typography;
        }
    }

    /** The theme's colour when it is a readable one, else the app's colour resource. */
    public static int getColor(Context context, String themeColor, int colorRes) {
        if (themeColor != null && !themeColor.isEmpty()) {
            try {
                return Color.parseColor(themeColor);
            } catch (IllegalArgumentException ignored) {
                // falls back to the resource
            }
        }
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The drawable resource as a rounded rectangle in the given colour, with a border when its
     * width is above 0 (sizes in dp).
     */
    public static Drawable createBackground(Context context, int drawableRes, int cornerRadius, int backgroundColor,
            int borderWidth, int borderColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        GradientDrawable shape = drawable instanceof GradientDrawable
                ? (GradientDrawable) drawable.mutate() : new GradientDrawable();
        shape.setCornerRadius(ViewUtils.dpToPx(cornerRadius));
        shape.setColor(backgroundColor);
        if (borderWidth > 0) {
            shape.setStroke((int) ViewUtils.dpToPx(borderWidth), borderColor);
        }
        return shape;
    }
}
