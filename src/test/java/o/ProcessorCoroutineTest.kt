/*
 * Checks that ProcessorCoroutine in BindingScope wraps the block's value in a successful Result
 * and lets an exception from the block propagate unwrapped.
 */
package o

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ProcessorCoroutineTest {
    @Test
    fun wrapsTheBlockValueAndLetsAFailureThrough() = runBlocking {
        assertEquals(Result.success(42), BindingScope().ProcessorCoroutine { 42 })
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking
        // inside it.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { BindingScope().ProcessorCoroutine { error("failed") } }
        }
        // Unit makes runBlocking, and so the test method, return Unit instead of the exception
        // from assertThrows; JUnit only runs void test methods.
        Unit
    }
}
