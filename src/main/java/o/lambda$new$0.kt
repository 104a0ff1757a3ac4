package o

import o.HigherKind as getFloatValues

/**
 * A functor over the kind F: map applies a function to the values held in F (PointedFunctor adds
 * wrap to it).
 */
interface `lambda$new$0`<F> {
    fun <A, B> map(fa: getFloatValues<F, A>, f: (A) -> B): getFloatValues<F, B>
}
