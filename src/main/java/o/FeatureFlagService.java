package o;

/**
 * The plugger's feature-flag service as its component hands it out; its initializer starts it once
 * the component is built.
 */
public interface FeatureFlagService {
    void start();
}
