/*
 * Checks ValueInfo's recover and handleErrorWith with instances that lift values into Identity and
 * errors into Failed. A normal result is lifted; a thrown exception becomes the instance's error,
 * either through the mapping function or, for a Throwable-typed instance, as the exception itself.
 */
package o

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ValueInfoTest {
    /** An F that holds either a value (Identity) or an error. */
    private class Failed(val error: Any?) : HigherKind<Any, Nothing>

    /**
     * Builds a fresh instance for each error type E; Failed's value type is Nothing, so it is cast
     * to the requested A.
     */
    private fun <E> instance() = object : ValueInfo<Any, E> {
        override fun <A> valueOf(a: A): HigherKind<Any, A> = Identity(a)

        @Suppress("UNCHECKED_CAST")
        override fun <A> raiseError(error: E): HigherKind<Any, A> = Failed(error) as HigherKind<Any, A>
    }

    @Test
    fun aThrownErrorBecomesTheInstancesErrorAndAValueIsLifted() = runBlocking {
        val info = instance<String>()
        assertEquals(Identity(2), info.recover({ it.message!! }) { 2 })
        // The function maps the exception to its message, so Failed holds boom.
        assertEquals("boom", (info.recover({ it.message!! }) { throw IllegalStateException("boom") } as Failed).error)
        val thrown = IllegalArgumentException("bad")
        assertEquals(thrown, (info.handleErrorWith(instance<Throwable>()) { throw thrown } as Failed).error)
    }
}
