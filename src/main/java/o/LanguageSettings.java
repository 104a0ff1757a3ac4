package o;

/** The app's and the user's chosen language, as kept in the preferences. */
public interface LanguageSettings {
    void setUserLanguage(String language);

    String getAppLanguage();

    String getUserLanguage();

    boolean isLanguageChanged();
}
