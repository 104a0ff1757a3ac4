/*
 * Holds fixed build constants: a disabled flag, a version name and a log tag.
 */
package o;

public final class FirebasePerfConstants {
    public static final Boolean ENABLED = false;
    public static final String LOG_TAG;
    public static final String VERSION_NAME;

    static {
        VERSION_NAME = "20.0.4";
        LOG_TAG = "FIREPERF";
    }
}
