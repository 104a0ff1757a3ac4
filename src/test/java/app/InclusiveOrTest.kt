/*
 * Checks that InclusiveOrApply, given a Right holding a function, applies it to the argument, and
 * given a Left returns that Left unchanged whatever the argument.
 */
package app

import org.junit.Assert.assertEquals
import org.junit.Test

class InclusiveOrTest {

    @Test
    fun applyRunsTheRightFunctionAndPassesALeftThrough() {
        val double: (Any?) -> InclusiveOr<Any?, Any?> = { right((it as Int) * 2) as InclusiveOr<Any?, Any?> }

        assertEquals(InclusiveOr.Right(42), InclusiveOrApply(right(double))(21))
        assertEquals(InclusiveOr.Left("no functions"), InclusiveOrApply(left("no functions"))(21))
    }
}
