package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher a background tracker's coroutine scope runs on, under the name its callers use:
 * the bar view tracker's work (its events go out to the tracker) runs on the IO pool.
 */
object BackgroundCoroutineContexts {
    fun io(): CoroutineContext = Dispatchers.IO

    /** The audio recorder's pollers (duration and level events to the script) run on the default pool. */
    fun default(): CoroutineContext = Dispatchers.Default
}
