package shared;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user chose in the app (stored under "app_locale") to a context's
 * resources; with none stored the system language stays.
 */
public final class LocaleHelper {
  private static final String KEY_LOCALE = "app_locale";
  private static LocaleHelper instance;
  private final PreferenceStore preferences;

  private LocaleHelper(PreferenceStore preferences) {
    this.preferences = preferences;
  }

  public static synchronized void init(PreferenceStore preferences) {
    instance = new LocaleHelper(preferences);
  }

  /** The helper made by init when it read the same store, else a new one over this store. */
  public static synchronized LocaleHelper from(PreferenceStore preferences) {
    if (instance != null && instance.preferences == preferences) {
      return instance;
    }
    return new LocaleHelper(preferences);
  }

  @SuppressWarnings("deprecation")
  public void apply(Context context) {
    String tag = preferences.getString(KEY_LOCALE, null);
    if (tag == null || tag.isEmpty()) {
      return;
    }
    Locale locale = Locale.forLanguageTag(tag);
    Locale.setDefault(locale);
    Resources resources = context.getResources();
    Configuration configuration = new Configuration(resources.getConfiguration());
    configuration.setLocale(locale);
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }
}
