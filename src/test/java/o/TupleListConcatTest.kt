/*
 * Checks that TupleListConcat turns a pair of head and tail into one list with the head first,
 * including when the tail is empty.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class TupleListConcatTest {
    @Test
    fun theHeadGoesBeforeTheTail() {
        assertEquals(listOf<Any>(1, 2, 3), TupleListConcat(Pair(1, listOf(2, 3))))
        assertEquals(listOf<Any>("only"), TupleListConcat(Pair("only", emptyList())))
    }
}
