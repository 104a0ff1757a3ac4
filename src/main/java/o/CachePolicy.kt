package o

/**
 * How a cached answer is read. [Default] is the one policy the callers name: a query fetched with
 * it (`CachePolicy.Default()`), and the stored policy of a cache entry decoded with it.
 */
sealed class CachePolicy {
    object Default : CachePolicy() {
        operator fun invoke(): Default = this
    }
}
