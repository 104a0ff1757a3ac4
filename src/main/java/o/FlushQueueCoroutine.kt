/*
 * Under the mediator's flush mutex, logs the ids waiting in the main queue and restarts the flush
 * timer if any remain; it never sends or removes events.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

public class FlushQueueCoroutine(private val mediator: EventsMediator) {
    public final suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Shares flushMutex with the timer flush, so the queue cannot be drained while it is being
        // read here.
        mediator.flushMutex.withLock {
            val ids = mediator.mainQueue.map { it.eventId }
            PluggerLog.debug("EventsMediator::setPersistentTimerTask", "mainQueue.:$ids")
            // Pending events keep the flush timer running
            if (!mediator.mainQueue.isEmpty()) {
                mediator.restartFlushTimer()
            }
        }
    }
}
