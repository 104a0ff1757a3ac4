package o;

/** Device features (screens, permissions, media) the services reach through the current activity. */
public interface PlatformService {
    /** The app's text of the given string resource in the current language. */
    String getString(int resId);

    /** The given string resource formatted with the arguments. */
    String getFormattedString(int resId, Object... args);

    /** Opens the system's share sheet with the text, under the given title. */
    void shareText(String title, String text);

    void copyToClipboard(String text);

    /** Whether an app of the given package is installed. */
    boolean isAppInstalled(String packageName);

    /** Opens WhatsApp's share screen with the text. */
    void shareOnWhatsApp(String text);

    /** A short toast in the middle of the screen. */
    void showToastAtCenter(String message);

    /** The permission to write to shared storage: granted, or refused (asked for when refused). */
    io.reactivex.Observable<com.app.dream11.core.service.PermissionEnum> askForStorageWritePermission();

    /** The permission to use the camera: granted, or refused (asked for when refused). */
    io.reactivex.Observable<com.app.dream11.core.service.PermissionEnum> askForCameraPermission();

    /**
     * A JPEG copy of the image, scaled down to fit maxHeight x maxWidth, at the given quality
     * (0..100), in the app's cache folder.
     */
    io.reactivex.Observable<java.io.File> compressImage(String filePath, int maxHeight, int maxWidth, int quality);

    /** Deletes the file; false when it could not be deleted. */
    boolean deleteFile(java.io.File file);

    /** The name of the screen (activity) in front; empty when none is. */
    String getActiveScreenName();
}
