package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FoldLambdaTest {
    @Test
    fun aRightFoldForcesTheTailOnlyWhereTheStepAsksForIt() {
        val source = listOf(1, 2, 3).iterator()
        // Adds each element to the folded tail, but stops at 2 without looking further.
        val fold = FoldLambda<Int, Int>(source, { x, tail -> if (x == 2) LazyValue.now(x) else tail.map { it + x } }, LazyValue.now(0))

        val result = fold()
        assertTrue(source.hasNext())
        assertEquals(3, result.value())
        assertEquals(3, source.next())
    }
}
