/*
 * Checks that getOrElse returns a Some's value without running the default lambda, and runs that
 * lambda exactly once for None.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class OptionTest {
    @Test
    fun getOrElseEvaluatesTheDefaultOnlyForNone() {
        var evaluated = 0
        assertEquals("kept", some("kept").getOrElse { evaluated++; "default" })
        assertEquals(0, evaluated)
        val none: Option<String> = None
        assertEquals("default", none.getOrElse { evaluated++; "default" })
        assertEquals(1, evaluated)
    }
}
