/*
 * Checks that CoroutineIdElement renames the current thread. An update appends " @name#id", using
 * "coroutine" as the name when the context has no CoroutineName, and a restore puts back the saved
 * name.
 */
package o

import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class CoroutineIdElementTest {
    @Test
    fun namesTheThreadAfterTheCoroutineAndRestoresIt() {
        val thread = Thread.currentThread()
        val before = thread.name
        val element = CoroutineIdElement(7)
        // updateThreadContext returns the name the thread had before, kept here to restore later.
        val old = element.updateThreadContext(CoroutineName("loader") + element)
        assertEquals("$before @loader#7", thread.name)
        // A second update replaces the suffix instead of adding to it.
        element.updateThreadContext(EmptyCoroutineContext)
        assertEquals("$before @coroutine#7", thread.name)
        // Restoring with the first saved value brings back the original name, not the intermediate
        // one.
        element.restoreThreadContext(EmptyCoroutineContext, old)
        assertEquals(before, thread.name)
    }
}
