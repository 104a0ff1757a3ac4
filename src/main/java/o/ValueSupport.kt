package o

/**
 * The values of a kind F that ValueMapperFactory and its lambdas build on: the defaults, the
 * current values, one value lifted into F, and a pass of F's values through a function.
 */
interface ValueSupport<F> {
    fun defaultValues(): FloatValues<F, *>

    fun currentValues(): FloatValues<F, *>

    fun wrapValue(value: Any?): FloatValues<F, *>

    fun applyValues(values: FloatValues<F, *>, f: (Any?) -> Unit)
}
