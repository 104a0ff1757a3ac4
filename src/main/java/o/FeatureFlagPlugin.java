package o;

/**
 * The plugger's feature-flag plugin: the client it was started with.
 */
public interface FeatureFlagPlugin {
    FeatureFlagClient getClient();
}
