/*
 * Combiner for Wrapper values, exposing the combiner for their inner elements.
 */
package o

import common.Combiner

interface WrapperCombiner<A> : Combiner<Wrapper<out A>> {
    fun elementCombiner(): Combiner<A>

    class DefaultImpls
}
