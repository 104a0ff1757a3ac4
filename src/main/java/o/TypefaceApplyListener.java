/*
 * Once a typeface finishes loading, applies styling to the held items through
 * TypefaceApplier.apply, using the stored target, context and callback. The loaded Typeface itself
 * is not passed on.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

public final class TypefaceApplyListener implements TypefaceLoader.Listener {
    public final List items;
    public final TypefaceApplier.Callback2 callback;
    public final Context context;
    public final StyleTarget transition;

    public TypefaceApplyListener(List list, StyleTarget transition, Context context, TypefaceApplier.Callback2 callback) {
        this.items = list;
        this.transition = transition;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        TypefaceApplier.apply(this.items, this.transition, this.context, this.callback);
    }
}
