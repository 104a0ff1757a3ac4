package app;

/** Logs of one feature, tagged with the feature's class name. */
public class FeatureLogger {
    private final String tag;

    public FeatureLogger(Object feature) {
        this.tag = feature.getClass().getSimpleName();
    }
}
