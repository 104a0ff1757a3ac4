/*
 * Turns the map into a list of key/value pairs and runs LibraryExtractor on that list.
 */
package o

internal object MapToProvider : (Map<FeatureKey, FeatureState>) -> ProviderLibrary {
  operator override fun invoke(it : Map<FeatureKey,FeatureState>) : ProviderLibrary = it.toList().run(LibraryExtractor)
}
