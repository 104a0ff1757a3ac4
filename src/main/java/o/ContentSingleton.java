package o;

/**
 * Holds one shared instance; the private constructor prevents any others.
 */
public final class ContentSingleton {
    public static final ContentSingleton INSTANCE = new ContentSingleton();

    private ContentSingleton() {
    }
}
