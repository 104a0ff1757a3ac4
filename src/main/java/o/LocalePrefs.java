package o;

import shared.PreferenceStore;

/**
 * The language settings kept on the device: the user's language key (the "app_locale" key that
 * LocaleHelper applies) and whether localisation is on.
 */
public final class LocalePrefs {
    private static final String KEY_LOCALE = "app_locale";
    private static final String KEY_ENABLED = "is_localisation_enabled";
    private final PreferenceStore store;

    public LocalePrefs(PreferenceStore store) {
        this.store = store;
    }

    /** The stored language key; empty when none was chosen. */
    public String getSavedLocales() {
        return store.getString(KEY_LOCALE, "");
    }

    /** The same stored language key, as the by-name look-up reads it. */
    public String getSavedLocale() {
        return getSavedLocales();
    }

    /** The chosen language (UNKNOWN, shown in English, when none is). */
    public com.app.dream11.localeManager.D11Locale getLocale() {
        return com.app.dream11.localeManager.D11Locale.Companion.fromLangKey(getSavedLocale());
    }

    public void setLangKey(String langKey) {
        store.putString(KEY_LOCALE, langKey);
    }

    public boolean isEnabled() {
        return store.getBoolean(KEY_ENABLED, false);
    }
}
