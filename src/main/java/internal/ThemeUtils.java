package internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import o.ViewUtils;

/**
 * The survey theme of the engagement SDK: its colours ("#RRGGBB", null where the theme sets
 * none, so the card's resource colour is used) and the card's corner radius in dp.
 */
public class ThemeUtils {
    public static String backgroundAttr;
    public static String titleAttr;
    public static String descriptionAttr;
    public static String progressValue;
    public static String progressBackground;
    public static String optionTextAttr;
    public static String optionBorder;
    public static String optionBackground;
    public static String optionSelectedBackground;
    public static String optionSelectedText;
    public static String buttonBackgroundColor;
    public static String buttonTextColor;
    public static int shapeAttr = 8;
    /** A button's width: -1 stretches it across the card, anything else keeps its own width. */
    public static int buttonWidth;
    public static Style buttonStyle = new Style(8);
    public static Style optionStyle = new Style(8);

    /** A control's shape: its corner radius in dp. */
    public static class Style {
        public Integer radius;

        public Style(int radius) {
            this.radius = radius;
        }
    }

    /** The theme's colour, or the resource colour when the theme's is unset or not a colour. */
    public static int resolveColor(Context context, String themeColor, int colorRes) {
        if (themeColor != null && !themeColor.isEmpty()) {
            try {
                return Color.parseColor(themeColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColor(context, colorRes);
    }

    /** The drawable resource tinted with the colour (a copy; the shared drawable stays). */
    public static Drawable createBackground(Context context, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setTint(color);
        return drawable;
    }

    public static void setProgressTint(ProgressBar progressBar, int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setProgressBackgroundTint(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The shape resource with the corner radius in dp. */
    public static Drawable createRoundedBackground(Context context, int drawableRes, int radiusDp) {
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setCornerRadius(ViewUtils.dpToPx(radiusDp));
        return drawable;
    }

    /** The option's shape resource with its border (width in dp) and fill in the given colours. */
    public static Drawable createItemBackground(Context context, int drawableRes, int borderColor, int borderWidthDp, int fillColor) {
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setStroke((int) ViewUtils.dpToPx(borderWidthDp), borderColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /** The shape resource with a border (width in dp), a fill and a corner radius in dp. */
    public static Drawable borderedDrawable(Context context, int drawableRes, int borderColor, int borderWidthDp, int fillColor, int radiusDp) {
        GradientDrawable drawable = (GradientDrawable) createItemBackground(context, drawableRes, borderColor, borderWidthDp, fillColor);
        drawable.setCornerRadius(ViewUtils.dpToPx(radiusDp));
        return drawable;
    }

    /** A button's shape: filled, rounded by the radius in dp, with a border when its width is above 0. */
    public static Drawable buttonDrawable(Context context, int drawableRes, int radiusDp, int fillColor, int borderWidthDp, int borderColor) {
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(ViewUtils.dpToPx(radiusDp));
        if (borderWidthDp > 0) drawable.setStroke((int) ViewUtils.dpToPx(borderWidthDp), borderColor);
        return drawable;
    }

    /** The shape resource as an outline only: a border (width in dp) with no fill. */
    public static Drawable getOutlinedDrawable(Context context, int drawableRes, int borderColor, int borderWidthDp) {
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke((int) ViewUtils.dpToPx(borderWidthDp), borderColor);
        return drawable;
    }

    /** The check box's box and tick in the colour. */
    public static void tintCheckBox(CheckBox checkBox, int color) {
        checkBox.setButtonTintList(ColorStateList.valueOf(color));
    }
}
