package o;

import android.content.Context;

import java.util.List;

public final class TypefaceApplier {
    private TypefaceApplier() {
    }

    /** Applies each item to the target in order, then tells the callback. */
    public static void apply(List items, StyleTarget target, Context context, Callback2 callback) {
        for (Object item : items) {
            target.applyStyle(context, item);
        }
        callback.onApplied(target);
    }

    public interface Callback2 {
        void onApplied(StyleTarget target);
    }
}
