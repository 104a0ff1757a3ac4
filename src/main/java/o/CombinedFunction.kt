package o

import common.Combiner

// Applies both functions to the same input and merges the two results with the semigroup.
internal class CombinedFunction<U,V>(private val thisRun: Combiner<U>, private val thisCombine: (V) -> U, private val b: (V) -> U) : (V) -> U {
    /**
     * Both functions receive the same input; thisCombine's result is the left operand of combine.
     */
    override fun invoke(a: V) = thisRun.combine(thisCombine.invoke(a), b.invoke(a))
}
