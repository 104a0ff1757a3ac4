/*
 * Dagger factory whose single instance is created lazily by the holder idiom; get and both static
 * methods return a new FontFamilyModel on every call, never a cached one.
 */
package app;

import dagger.internal.Factory;

public final class FontFamilyModelProvider implements Factory {
    static final class Holder {
        private static final FontFamilyModelProvider INSTANCE = new FontFamilyModelProvider();
    }

    public static FontFamilyModelProvider instance() {
        return Holder.INSTANCE;
    }

    public static FontFamilyModel family() {
        return newFamily();
    }

    public static FontFamilyModel newFamily() {
        return new FontFamilyModel();
    }

    @Override
    public Object get() {
        return family();
    }
}
