package o;

public class FeatureFlag {
    /*
     * A stored feature flag, a row of the feature_flags table (FeatureFlagDao): its id, key,
     * whether the user is in its target group, and its experiment type, variant and payload.
     */
    public String featureFlagId;
    public String key;
    public Boolean inTargetGroup;
    public String experimentType;
    public String variantId;
    public String payload;

    /**
     * Nothing shown ever sets this, so it keeps the default value false.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
