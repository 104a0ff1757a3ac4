package o

/**
 * A value of a type-class kind over A; getProducerName's k() wraps one in [getVersion].
 */
interface `NestedScrollView$SavedState`<out A>
