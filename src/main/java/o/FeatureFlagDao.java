package o;

/**
 * The stored feature flags (the feature_flags table; {@link FeatureFlagDaoImpl} is Room's code).
 */
public interface FeatureFlagDao {
    void insert(FeatureFlag... flags);

    void update(String featureFlagId, String key, Boolean inTargetGroup, String experimentType, String variantId, String payload);

    FeatureFlag findById(String featureFlagId);
}
