/*
 * Checks that the closeAllocator singleton, used as a BindingLauncher, wraps both a launched
 * block's result and a scope's just value in Identity.
 */
package o

import app.BindingLauncher
import org.junit.Assert.assertEquals
import org.junit.Test

class CloseAllocatorTest {
    @Test
    fun aBindingRunsInTheIdentityMonad() {
        val launcher: BindingLauncher<Any> = closeAllocator.INSTANCE

        assertEquals(Identity(42), launcher.launch { 40 + 2 })
        assertEquals(Identity("a"), closeAllocator.INSTANCE.scope().just("a"))
    }
}
