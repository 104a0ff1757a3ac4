/*
 * Turns the map into a list of key/value pairs and applies LibraryExtractor to produce a
 * ProviderLibrary.
 */
package o

internal object MapToProviderCopy : (Map<FeatureKey, FeatureState>) -> ProviderLibrary {
  operator override fun invoke(it : Map<FeatureKey,FeatureState>) : ProviderLibrary = it.toList().run(LibraryExtractor)
}
