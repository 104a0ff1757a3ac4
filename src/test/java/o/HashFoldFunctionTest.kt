/*
 * Checks one step of the hash fold built from a list hasher, whose element hasher here returns
 * each int as its own hash.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class HashFoldFunctionTest {
    @Test
    fun aFoldStepAddsTheElementsHash() {
        val lists = object : ListHasher<Int> {
            override fun elementHasher() = object : Hasher<Int> {
                override fun hash(value: Int) = value
            }

            override fun hash(value: ElementList<Int>) = 0
        }
        val fold = HashFoldFunction(lists)

        // From accumulator 1, the elements 7 and 8 give 38 and 39. The result moves one for one
        // with the element's hash, and the accumulator contributes 31.
        assertEquals(38, fold(1, 7))
        assertEquals(39, fold(1, 8))
    }
}
