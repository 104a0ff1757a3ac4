/*
 * Checks the Flow helpers count and countMatching, collected inside runBlocking.
 */
package o

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CountsTest {
    @Test
    fun countsAllValuesOrOnlyThoseMatching() = runBlocking {
        val flow = flowOf(1, 2, 3, 4, 5)
        assertEquals(5, flow.count())
        // Only 2 and 4 are even.
        assertEquals(2, flow.countMatching { it % 2 == 0 })
        // An empty flow counts as 0.
        assertEquals(0, flowOf<Int>().count())
    }
}
