/*
 * Abstract preference store that puts language settings on top of string and boolean accessors and
 * can rewrite its existing entries in encrypted form. Subclasses supply the storage through
 * getAll, putAll and the typed get and put methods. migrate calls runMigration, which passes every
 * entry through the encryptor and then writes the is_encrypted flag, so a later migrate skips the
 * rewrite. The language accessors read and write fixed keys through the one-argument getters and
 * putString.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public abstract class EncryptedPreferences implements LanguageSettings {
    protected final PreferenceEncryptor encryptor;

    public EncryptedPreferences(PreferenceEncryptor encryptor) {
        this.encryptor = encryptor;
    }

    AppLogger logger = new AppLogger(this);

    protected abstract Map<String, ?> getAll();

    public boolean getBoolean(String key) {
        // An absent key falls back to false through the two-argument overload.
        return getBoolean(key, false);
    }

    public String getString(String key) {
        // An absent key falls back to the empty string through the two-argument overload.
        return getString(key, "");
    }

    protected abstract void putAll(Map<String, Object> map);

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract String getString(String key, String defaultValue);

    public abstract void putBoolean(String key, boolean value);

    @Override
    public void setUserLanguage(String language) {
        putString("user_language", language);
    }

    @Override
    public String getAppLanguage() {
        return getString("app_language");
    }

    @Override
    public String getUserLanguage() {
        return getString("user_language");
    }

    @Override
    public boolean isLanguageChanged() {
        return getBoolean("lang_changed");
    }

    public abstract void putString(String key, String value);

    protected void migrate() {
        runMigration();
    }

    // Encrypts the existing plain entries once, when encryption is enabled.
    protected void runMigration() {
        // Runs only while the flag is unset and the encryptor is enabled; if either condition
        // fails, the stored data is left untouched.
        if (!getBoolean("is_encrypted", false) && this.encryptor.isEnabled()) {
            try {
                try {
                    encryptAll();
                } catch (Exception e) {
                    // An exception from encryptAll is logged and not rethrown to the caller of
                    // migrate.
                    AppLogger.logError("Error while migrating", e);
                }
            } finally {
                // Written even after a failed encryptAll, so a failure is not retried on a later
                // migrate; the value is the encryptor's current enabled state.
                putBoolean("is_encrypted", this.encryptor.isEnabled());
            }
        }
    }

    private void encryptAll() {
        AppLogger.log("SPTOriginal: " + getAll().keySet().toString());
        new HashMap(getAll());
        // Gathers the rewritten entries so that putAll writes them in one call.
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, ?> entry : getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            // Booleans and integers keep their plain values; only their keys are encrypted.
            if (value instanceof Boolean) {
                hashMap.put(this.encryptor.encrypt(key), value);
            } else if (value instanceof Integer) {
                hashMap.put(this.encryptor.encrypt(key), value);
            } else if (value instanceof String) {
                // Strings get both the key and the value encrypted.
                hashMap.put(this.encryptor.encrypt(key), this.encryptor.encrypt((String) value));
            } else {
                // Values of any other type are reported and then stored under an encrypted key
                // with the value unchanged.
                WarningLog.warn("SPT found object of unknown type key " + key + " value " + value);
                hashMap.put(this.encryptor.encrypt(key), value);
            }
        }
        // Only the encrypted entries are passed; whether the old plain keys remain depends on the
        // subclass's putAll.
        putAll(hashMap);
    }
}
