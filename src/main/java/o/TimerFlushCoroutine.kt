/*
 * Under the mediator's flush mutex, drains a non-empty main queue into a batch, clears the queue,
 * passes the batch to sendBatch and schedules the next flush. An empty queue sends and schedules
 * nothing.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

public class TimerFlushCoroutine(private val mediator: EventsMediator) {
    public final suspend operator fun invoke(coroutineScope: CoroutineScope) {
        mediator.flushMutex.withLock {
            if (!mediator.mainQueue.isEmpty()) {
                val bd = mediator.drainMainQueueStatic()
                mediator.mainQueue.clear()
                PluggerLog.debug("EventsMediator", "Before Dispatch from BATCH timer, Ids: " + EventsMediator.batchIds(bd.events))
                mediator.sendBatch(bd)
                mediator.scheduleNextFlush()
            }
        }
    }
}
