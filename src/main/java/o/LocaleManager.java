/*
 * Keeps the app language in step with saved preferences: it picks a D11Locale from LocalePrefs,
 * applies it to an Android Context's configuration, and tells the React screens through emitted
 * events. One LocaleProvider is kept in a static field set by init or getOrInit;
 * getInstanceOrThrow fails until one of them has run. The enabled flag, set by
 * setLocalizationEnabled, gates the lookups: while it is false, attachBaseContext and both resolve
 * methods fall back to English. disableLanguages turns locales off and reports the list to React
 * only if at least one of them actually changed.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.app.dream11.localeManager.D11Locale;
import com.facebook.react.bridge.ReactContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import shared.EventPayload;
import shared.ReactEventEmitter;

public final class LocaleManager implements LocaleProvider {
    private final LocalePrefs localePrefs;

    /**
     * Starts false, so English is used until setLocalizationEnabled(true) is called;
     * isLocalizationEnabled reads the prefs, not this field.
     */
    private boolean enabled;

    /**
     * Process-wide provider, null until init, getOrInit or setInstance sets it.
     */
    private static LocaleProvider instance;

    public static final Companion Companion = new Companion((byte) 0);

    /** The language settings of the instance made last (the React screens read the locale there). */
    public static LocalePrefs preferences;

    /**
     * Each new instance also overwrites the static preferences, so the React screens always see
     * the prefs of the instance made last.
     */
    private LocaleManager(LocalePrefs localePrefs) {
        this.localePrefs = localePrefs;
        preferences = localePrefs;
    }

    public static final void setInstance(LocaleProvider localeProvider) {
        instance = localeProvider;
    }

    public static final LocaleProvider getInstance() {
        return instance;
    }

    @Override
    public Context attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");

        D11Locale savedD11Locale = D11Locale.Companion.fromLangKey(localePrefs.getSavedLocales());
        if (isEnabledFor(savedD11Locale)) {
            return applyLocale(context, savedD11Locale);
        } else {
            return applyLocale(context, D11Locale.ENGLISH);
        }
    }

    private boolean isEnabledFor(D11Locale d11Locale) {
        return enabled && d11Locale.isEnabled();
    }

    @Override
    public D11Locale getDefaultLocale() {
        return resolveLocale(D11Locale.ENGLISH);
    }

    @Override
    public D11Locale resolveLocale(D11Locale defaultLang) {
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");

        if (enabled) {
            D11Locale locale = findEnabledLocale(localePrefs.getSavedLocales());
            if (locale != null) {
                defaultLang = locale;
            }
        } else {
            defaultLang = D11Locale.ENGLISH;
        }
        return defaultLang;
    }

    @Override
    public D11Locale resolveLocaleByName(D11Locale defaultLang) {
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");

        if (enabled) {
            D11Locale locale = findEnabledLocale(localePrefs.getSavedLocale());
            if (locale != null) {
                defaultLang = locale;
            }
        } else {
            defaultLang = D11Locale.ENGLISH;
        }
        return defaultLang;
    }

    /**
     * Maps a key to a locale, returning null for keys that resolve to UNKNOWN or to a disabled
     * locale so callers can fall back.
     */
    private static D11Locale findEnabledLocale(String language) {
        D11Locale d11Locale = D11Locale.Companion.fromLangKey(language);
        return d11Locale == D11Locale.UNKNOWN || !d11Locale.isEnabled() ? null : d11Locale;
    }

    @Override
    public void setUserLanguage(String userLang) {
        Intrinsics.checkNotNullParameter(userLang, "userLang");

        LocalePrefs localePrefs = this.localePrefs;
        D11Locale enabledLocale = findEnabledLocale(userLang);
        String langKey = null;
        if (enabledLocale != null) {
            langKey = enabledLocale.getLangKey();
        }
        if (langKey == null) {
            langKey = getDefaultLocale().getLangKey();
        }
        localePrefs.setLangKey(langKey);
    }

    @Override
    public boolean isLocalizationEnabled() {
        return localePrefs.isEnabled();
    }

    @Override
    public void setLocalizationEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void disableLanguages(Context context, List<String> languages) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languages, "languages");
        boolean isChanged = false;

        for (String language : languages) {
            D11Locale locale = D11Locale.Companion.fromLangKey(language);
            if (locale.isEnabled()) {
                locale.disableLocale();
                isChanged = true;
            }
        }
        if (isChanged) {
            // The event carries the whole input list, including keys that were already disabled or
            // unknown.
            sendDisabledLanguages(context, languages);
        }
    }

    /**
     * Returns the same context when the configuration's first locale already equals the target,
     * and then sends no event. Otherwise it sets the JVM default locale (and the LocaleList
     * default on API 24 and later), notifies React, and returns either a new configuration context
     * or the original one with updated resources.
     */
    private Context applyLocale(Context context, D11Locale d11Locale) {
        Locale newLocale = new Locale(d11Locale.getAndroidLangKey());
        Resources resources = context.getResources();
        // Works on a copy so the live configuration is changed only through updateConfiguration on
        // the older path.
        Configuration config = new Configuration(resources.getConfiguration());
        Intrinsics.checkNotNullExpressionValue(config, "config");
        Locale currentLocale = getLocale(config);

        if (Intrinsics.areEqual(currentLocale, newLocale)) {
            return context;
        } else {
            if (isApi24OrHigher()) {
                LocaleList localeList = new LocaleList(new Locale[]{newLocale});
                LocaleList.setDefault(localeList);
                config.setLocales(localeList);
            } else {
                Locale.setDefault(newLocale);
                config.setLocale(newLocale);
            }
            sendLanguageChange(context, d11Locale.getLangKey());
            // N_MR1 is API 25; from there a configuration context is created instead of mutating
            // the shared Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Context createConfigurationContext = context.createConfigurationContext(config);
                Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "{\n            context.cr\u2026Context(config)\n        }");
                return createConfigurationContext;
            } else {
                resources.updateConfiguration(config, resources.getDisplayMetrics());
                return context;
            }
        }
    }

    private static boolean isApi24OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Reads the primary locale: the first entry of the LocaleList on API 24 and later, the single
     * locale field before that.
     */
    private static Locale getLocale(Configuration config) {
        Locale locale;
        if (isApi24OrHigher()) {
            locale = config.getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(locale, "{\n        config.locales[0]\n    }");
        } else {
            locale = config.locale;
            Intrinsics.checkNotNullExpressionValue(locale, "{\n        config.locale\n    }");
        }
        return locale;
    }

    /**
     * Emits onLanguageChange with the locale's language key to the React context found for this
     * Android context.
     */
    private static void sendLanguageChange(Context context, String language) {
        ReactContext reactContext = ReactContextHelper.getReactContext(context);
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("language", language);
        ReactEventEmitter.emit(reactContext, "onLanguageChange", new EventPayload.Data.MapData(params), false);
    }

    private static void sendDisabledLanguages(Context context, List<String> disabledLanguages) {
        ReactContext reactContext = ReactContextHelper.getReactContext(context);
        HashMap<String, Serializable> params = new HashMap<>();
        // Copied into an ArrayList because the map's values must be Serializable, which the List
        // type does not guarantee.
        params.put("disabledLanguages", new ArrayList<>(disabledLanguages));
        ReactEventEmitter.emit(reactContext, "DISABLE_APP_LANGUAGES", new EventPayload.Data.MapData(params), false);
    }

    /**
     * The byte argument is ignored; Companion.init uses this public constructor.
     */
    public LocaleManager(LocalePrefs localePrefs, byte marker) {
        this(localePrefs);
    }

    /**
     * Returns the instance or throws if init has not run; see Companion.getInstance.
     */
    public static final LocaleProvider getInstanceOrThrow() {
        return Companion.getInstance();
    }

    public static final LocaleProvider getOrInit(LocalePrefs localePrefs) {
        return Companion.getOrInit(localePrefs);
    }

    public static final void init(LocalePrefs localePrefs) {
        Companion.init(localePrefs);
    }

    public static final class Companion {
        /**
         * Always replaces any existing instance, which also resets the static preferences.
         */
        public static void init(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            LocaleManager.setInstance(new LocaleManager(localePrefs, (byte) 0));
        }

        /**
         * Creates an instance only when none exists; if one is already set, the given prefs are
         * ignored.
         */
        public static LocaleProvider getOrInit(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            if (LocaleManager.getInstance() == null) {
                init(localePrefs);
            }
            LocaleProvider localeProvider = LocaleManager.getInstance();
            if (localeProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                localeProvider = null;
            }
            return localeProvider;
        }

        /**
         * With no instance set, the "init call is missing" exception is thrown unchecked through
         * sneakyThrow, so callers need no throws clause.
         */
        public static LocaleProvider getInstance() {
            try {
                if (LocaleManager.getInstance() == null) {
                    throw new Exception("LocaleManager.init call is missing!");
                }
                LocaleProvider localeProvider = LocaleManager.getInstance();
                if (localeProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                    localeProvider = null;
                }
                return localeProvider;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
