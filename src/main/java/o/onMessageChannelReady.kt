package o

/**
 * The hashing type class over A: `$values` gives the hash that
 * addFreeDimensionOverrideByName's combiner folds in.
 */
interface onMessageChannelReady<A> {
    fun `$values`(value: A): Int
}
