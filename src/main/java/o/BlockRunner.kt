package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wraps [block] in a suspend lambda that runs it in the scope it is invoked with.
 */
fun wrapBlock(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    block(this)
}

/**
 * Returns a suspend lambda that launches [block] in a new scope bound to [job]
 * and reports the result of starting that launched job.
 */
fun launchInJob(job: Job, block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Boolean = {
    CoroutineScope(job).launch { block(this) }.start()
}
