/*
 * Holds state for tracking bar views: an event tracker, an IO coroutine scope named
 * bar_view_thread that is created on first use, an optional callback, and an insertion-ordered key
 * set.
 */
package o

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

internal class BarViewTracker(
    val storylyTracker: EventTracker
) {

    val scope: CoroutineScope by lazy {
        CoroutineScope(BackgroundCoroutineContexts.io() + CoroutineName("bar_view_thread"))
    }
    var callback: (() -> Boolean)? = null
    var keys: MutableSet<String> = LinkedHashSet()
}
