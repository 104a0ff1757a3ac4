/*
 * Folds a sorted map of per-key changes into a pair of maps. First lands on the left, Second on
 * the right, and Both puts each of its values on its own side.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class MergeReducerTest {
    /**
     * The string keys are cast to Comparable<Any> to fit the map's key type, which needs the
     * unchecked suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun foldingChangesPutsEachValueOnItsSideAndBothOnBoth() {
        val changes = sortedMapOf<Comparable<Any>, MapChange<Any?, Any?>>(
            ("a" as Comparable<Any>) to MapChange.First(1),
            ("b" as Comparable<Any>) to MapChange.Second(2),
            ("c" as Comparable<Any>) to MapChange.Both(3, 4),
        )
        val empty: MapPair = emptyMap<Comparable<Any>, Any?>() to emptyMap()

        val (first, second) = changes.entries.fold(empty, MergeReducer)

        assertEquals(mapOf("a" to 1, "c" to 3), first)
        assertEquals(mapOf("b" to 2, "c" to 4), second)
    }
}
