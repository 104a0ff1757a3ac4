package o

/**
 * A kind value fixed to its own type (getProducerName's k()); equal when the wrapped values are.
 */
data class getVersion<out A>(val value: `NestedScrollView$SavedState`<out A>)
