/*
 * Contract for locale handling: it reads the current locale, maps a context or locale, resolves a
 * locale, switches the feature on and off, sets a language and updates locale lists.
 */
package o;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

public interface ActionBar$DisplayOptions {
    D11Locale getLocale();

    Context mapLocale(Context context);

    D11Locale mapLocale(D11Locale d11Locale);

    D11Locale resolveLocale(D11Locale d11Locale);

    boolean isEnabled();

    void setLanguage(String language);

    void updateLocales(Context context, List<String> locales);

    void setEnabled(boolean enabled);
}
