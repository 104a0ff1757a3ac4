package app;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Looks up drawables, strings, dimensions, colours and integers by resource id, and decorates text.
 */
public interface ResourceProvider {
    Drawable getDrawable(int resId);

    String getString(int resId, Object... formatArgs);

    float getDimension(int resId);

    int getColor(int resId);

    String getQuantityString(int resId, int quantity, Object... formatArgs);

    CharSequence applyDecorations(CharSequence text, List<? extends TextDecoration> decorations);

    int getInteger(int resId);

    Drawable loadDrawable(int resId);

    /** A profile's line of text as its row shows it: trimmed, its runs of blanks and line breaks made one space. */
    static String format(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }
}
