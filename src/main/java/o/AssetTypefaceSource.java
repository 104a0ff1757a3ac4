/*
 * Dagger factory that builds a new TypefaceHelper on each get; one shared factory instance lives
 * in a nested holder class.
 */
package o;

import dagger.internal.Factory;

public final class AssetTypefaceSource implements Factory {

    @Override
    public Object get() {
        return typefaceCompat();
    }

    public static TypefaceHelper typefaceCompat() {
        return newTypefaceCompat();
    }

    public static AssetTypefaceSource instance() {
        return TypefaceHolder.INSTANCE;
    }

    public static TypefaceHelper newTypefaceCompat() {
        return new TypefaceHelper();
    }

    static final class TypefaceHolder {
        /**
         * Created when the holder class first initializes.
         */
        private static final AssetTypefaceSource INSTANCE = new AssetTypefaceSource();
    }
}
