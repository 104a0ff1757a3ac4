/*
 * Dagger factory for SystemFontFamilyModel: the holder class builds one shared factory on first
 * use of instance(), while get() constructs a fresh model each time.
 */
package app;

public final class SystemFontFamilyModelProvider implements dagger.internal.Factory {
    static final class Holder {
        private static final SystemFontFamilyModelProvider INSTANCE = new SystemFontFamilyModelProvider();
    }

    public static SystemFontFamilyModelProvider instance() {
        return Holder.INSTANCE;
    }

    public static SystemFontFamilyModel family() {
        return newFamily();
    }

    public static SystemFontFamilyModel newFamily() {
        return new SystemFontFamilyModel();
    }

    @Override
    public Object get() {
        return family();
    }
}
