package app;

/**
 * Marker type for a feature; FeatureExtension narrows it.
 */
public interface Feature {
}
