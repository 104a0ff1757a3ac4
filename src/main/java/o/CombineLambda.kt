/*
 * Deferred, zero-argument combine of two wrappers: invoking it unwraps both and merges the
 * contents with the handle's element combiner.
 */
package o

import kotlin.jvm.internal.Lambda

class CombineLambda(private val handle: WrapperCombiner<Any?>, private val thisCombine: Wrapper<*>, private val b: Wrapper<*>) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return handle.elementCombiner().combine(Wrappers.unwrap(thisCombine as Kinded), Wrappers.unwrap(b as Kinded))
    }
}
