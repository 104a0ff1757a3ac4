package app;

/** Logs of one feature, tagged with the feature's class name. */
public class FeatureLogger {
    private final String tag;

    public FeatureLogger(Object feature) {
        this.tag = feature.getClass().getSimpleName();
    }

    /** Logs an error the feature handled, with its stack trace. */
    public void logError(Throwable error) {
        android.util.Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
