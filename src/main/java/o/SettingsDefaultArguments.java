/*
 * Static bridges fill in an omitted default argument for the four typed getters of a
 * KeyedSettingsStore, then forward the key and value to the matching getter. Each takes a mask of
 * the arguments the caller left out and a trailing handler that must be null.
 */
package o;

public final class SettingsDefaultArguments {
    /**
     * This follows Kotlin's default-argument bridge. A non-null handler means a super call, which
     * is rejected.
     */
    public static int getInt$default(KeyedSettingsStore models, java.lang.String key, int defaultValue, int mask, java.lang.Object handler) {
        if (handler != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
        }
        // Bit 2 of mask marks defaultValue as omitted, so the fallback of 0, "" or false replaces
        // it.
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        return models.getInt(key, defaultValue);
    }

    public static long getLong$default(KeyedSettingsStore models, java.lang.String key, long defaultValue, int mask, java.lang.Object handler) {
        if (handler != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLong");
        }
        // As in getInt, bit 2 means defaultValue was omitted: mask 2 turns a call passing 7 into
        // getLong(key, 0), while mask 0 keeps 7.
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        return models.getLong(key, defaultValue);
    }

    public static java.lang.String getString$default(KeyedSettingsStore models, java.lang.String key, java.lang.String defaultValue, int mask, java.lang.Object handler) {
        if (handler != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
        }
        if ((mask & 2) != 0) {
            // An omitted string default becomes the empty string rather than null.
            defaultValue = "";
        }
        return models.getString(key, defaultValue);
    }

    public static boolean getBoolean$default(KeyedSettingsStore models, java.lang.String key, boolean defaultValue, int mask, java.lang.Object handler) {
        if (handler != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
        }
        if ((mask & 2) != 0) {
            // An omitted boolean default falls back to false; all four bridges ignore every mask
            // bit except 2.
            defaultValue = false;
        }
        return models.getBoolean(key, defaultValue);
    }
}
