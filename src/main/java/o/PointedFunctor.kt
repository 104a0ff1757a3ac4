package o

import o.HigherKind as getFloatValues

/**
 * Adds wrap to map, so a plain value can enter F before being mapped.
 */
interface PointedFunctor<F> : `lambda$new$0`<F> {
    override fun <A, B> map(fa: getFloatValues<F, A>, f: (A) -> B): getFloatValues<F, B>

    // Lifts a plain value into the context F.
    fun <A> wrap(value: A): getFloatValues<F, A>
}
