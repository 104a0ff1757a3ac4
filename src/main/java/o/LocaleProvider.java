package o;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

/** The app's language: the one the user chose, applied to contexts, and the ones switched off. */
public interface LocaleProvider {
    /** The context in the language to show; the caller uses the one returned. */
    Context attachBaseContext(Context context);

    D11Locale getDefaultLocale();

    D11Locale resolveLocale(D11Locale defaultLang);

    D11Locale resolveLocaleByName(D11Locale defaultLang);

    void setUserLanguage(String userLang);

    boolean isLocalizationEnabled();

    void setLocalizationEnabled(boolean enabled);

    /** Switches the languages off and tells the React screens which ones are off. */
    void disableLanguages(Context context, List<String> languages);
}
