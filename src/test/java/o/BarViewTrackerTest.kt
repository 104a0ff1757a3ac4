/*
 * Checks that the coroutine scope of BarViewTracker runs work on the shared kotlinx coroutines
 * worker threads, named DefaultDispatcher-worker, and carries the CoroutineName bar_view_thread.
 */
package o

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BarViewTrackerTest {

    @Test
    fun theBarViewScopeRunsOnTheIoPoolUnderItsName() {
        val tracker = BarViewTracker(EventTracker())
        // runBlocking waits for the async block, which returns the name of the thread it ran on.
        val thread = runBlocking { tracker.scope.async { Thread.currentThread().name }.await() }
        assertTrue(thread, thread.startsWith("DefaultDispatcher-worker"))
        assertEquals("bar_view_thread", tracker.scope.coroutineContext[CoroutineName]?.name)
    }
}
