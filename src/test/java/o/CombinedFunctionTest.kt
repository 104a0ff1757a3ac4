/*
 * Checks that CombinedFunction gives one input to both functions and joins their results with the
 * Combiner, with the first result on the left: 7 gives "a7|b7".
 */
package o

import common.Combiner
import org.junit.Assert.assertEquals
import org.junit.Test

class CombinedFunctionTest {
    @Test
    fun bothFunctionsSeeTheSameInputAndTheFirstResultIsTheLeftOperand() {
        val joined = CombinedFunction<String, Int>(Combiner { first, second -> "$first|$second" }, { "a$it" }, { "b$it" })
        assertEquals("a7|b7", joined(7))
    }
}
