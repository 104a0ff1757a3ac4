package o;

/** Device features (screens, permissions, media) the services reach through the current activity. */
public interface PlatformService {
    /** The app's text of the given string resource in the current language. */
    String getString(int resId);

    /** The given string resource formatted with the arguments. */
    String getFormattedString(int resId, Object... args);

    /** Opens the system's share sheet with the text, under the given title. */
    void shareText(String title, String text);
}
