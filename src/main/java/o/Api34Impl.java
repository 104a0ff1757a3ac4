package o;

import common.StringCipher;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a preference store whose keys and String values pass through a cipher ({@code invoke});
 * subclasses hold the storage. migrate() rewrites the stored plain entries through saveAll once,
 * as o.EncryptedPreferences does, and marks the store with "is_encrypted".
 */
public abstract class Api34Impl {
    protected final StringCipher invoke;

    public Api34Impl(StringCipher invoke) {
        this.invoke = invoke;
    }

    protected abstract Map<String, ?> getAll();

    protected abstract void saveAll(Map<String, Object> items);

    public abstract void putString(String key, String value);

    public abstract String getString(String key, String defaultValue);

    public abstract void putBoolean(String key, boolean value);

    public abstract boolean getBoolean(String key, boolean defaultValue);

    protected void migrate() {
        if (getBoolean("is_encrypted", false) || !invoke.isEnabled()) {
            return;
        }
        try {
            saveAll(new HashMap<String, Object>(getAll()));
        } catch (Exception e) {
            AppLogger.logError("Error while migrating", e);
        } finally {
            // Written even when the rewrite fails, so a failed migration is not tried again.
            putBoolean("is_encrypted", invoke.isEnabled());
        }
    }
}
