package o

import com.dream.sports.feature.constants.FlagSource

/** A feature flag's value (null when no layer holds the key) and the layer it came from. */
class FeatureFlagValue(val value: String?, val source: FlagSource)
