/*
 * Same steps as ProviderLibraryFromMap: toClearMap, then MapWrappers.wrap.
 */
package o

internal object ProviderLibraryFromMapAlt : (Map<*, *>) -> WrappedMap {

    override fun invoke(it: Map<*, *>): WrappedMap {
        return MapWrappers.wrap(it.toClearMap())
    }
}
