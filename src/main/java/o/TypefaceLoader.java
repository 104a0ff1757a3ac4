package o;

import android.graphics.Typeface;

/** Loads a typeface and tells its listener when it is ready. */
public final class TypefaceLoader {
    private TypefaceLoader() {
    }

    public interface Listener {
        void onTypefaceLoaded(Typeface typeface);
    }
}
