package o;

/**
 * Makes the plugger's plugins' instances: the feature-flag plugin's.
 */
public final class PluginFactories {
    public static final FeatureFlagFactory FEATURE_FLAG_FACTORY = new FeatureFlagFactory();

    private PluginFactories() {
    }

    public static final class FeatureFlagFactory {
        public Object create() {
            return new FeatureFlagPluginImpl();
        }
    }
}
