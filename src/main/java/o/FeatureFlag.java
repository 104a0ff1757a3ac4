package o;

public class FeatureFlag {
    /**
     * Nothing shown ever sets this, so it keeps the default value false.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
