/*
 * Checks that the merger puts each value in front of a lazily computed list without forcing that
 * list early. The test nests two mergers over a deferred start that records when it runs, and then
 * reads the merged value once.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class GraphDescriptionMergerTest {
    @Test
    fun mergeFoldsEachValueInFrontOnlyWhenEvaluated() {
        val evaluated = mutableListOf<Any?>()
        // The start records "start" when it is evaluated, so the test can see when the lazy chain
        // is forced.
        val start: LazyValue<NonEmptyItemList<Any?>> = LazyValue.defer {
            evaluated.add("start")
            LazyValue.now(GraphDescriptionFactory("c"))
        }
        val merged = GraphDescriptionMerger("a", GraphDescriptionMerger("b", start))
        // Building both mergers has not yet evaluated the start.
        assertEquals(emptyList<Any?>(), evaluated)
        // Reading the value forces the start once and gives a, then b, then c, with the outer
        // value first.
        assertEquals(NonEmptyItemList<Any?>("a", listOf("b", "c")), merged.value())
        assertEquals(listOf<Any?>("start"), evaluated)
    }
}
