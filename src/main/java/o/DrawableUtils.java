package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colour and drawable helpers for the engagement SDK's flow views.
 */
public class DrawableUtils {
    /**
     * True when Color.parseColor reads the string (such as "#RRGGBB" or "#AARRGGBB").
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

    /**
     * A copy of the drawable resource tinted with the colour, so other users of the resource keep
     * their look.
     */
    public static Drawable getTintedDrawable(Context context, int drawableResId, int color) {
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableResId).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
