package o;

/**
 * Tells content uris ("content://...") from local file paths ({@link FileUtils#toUri}).
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }
}
