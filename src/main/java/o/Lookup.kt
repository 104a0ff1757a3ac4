package o

/**
 * What ProviderResolver resolves: a value found, or one deferred, which falls back to the
 * resolver's alternative when it is null.
 */
sealed class Lookup {
    class Found(val value: Any?) : Lookup()

    class Deferred(val value: Any?) : Lookup()
}
