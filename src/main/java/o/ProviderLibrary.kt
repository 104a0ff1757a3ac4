package o

/** A feature, as a key of the map that MapToProvider turns into a provider library. */
interface FeatureKey

/** A feature's state, as a value of the map that MapToProvider turns into a provider library. */
interface FeatureState

/**
 * The features' states, in the order LibraryExtractor was given them (MapToProvider's map's
 * iteration order).
 */
class ProviderLibrary(val features: List<Pair<FeatureKey, FeatureState>>)

/** Builds a provider library from the features' (key, state) pairs, keeping their order. */
object LibraryExtractor : (List<Pair<FeatureKey, FeatureState>>) -> ProviderLibrary {
    override fun invoke(features: List<Pair<FeatureKey, FeatureState>>): ProviderLibrary = ProviderLibrary(features)
}
