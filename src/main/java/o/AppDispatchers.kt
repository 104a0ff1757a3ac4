package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app's background work runs on. */
object AppDispatchers {
    /** The shared pool for CPU work. */
    val default: CoroutineDispatcher get() = Dispatchers.Default
}
