/*
 * Declares a ValueSupport extension that can supply empty FloatValues for any type A.
 */
package o

interface ValueMapperFactory<F> : ValueSupport<F> {
    fun <A> emptyValues(): FloatValues<F, A>

    class Defaults
}
