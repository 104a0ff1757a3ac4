/*
 * Posts one batch through the mediator's batchSender and uses the shared inTransitEventIds set so
 * no event is in two sends at once. Posted ids are marked in transit before the send and released
 * after a success, network error or API exception. Both failure results hand only the posted
 * subset to retryBatch. A "Success" status marks the whole input batch FILTERED.
 */
package o

import com.dream.sports.events.EventBody
import com.dream.sports.pluggermodule.PluggerLog
import kotlinx.coroutines.CoroutineScope

public class SendBatchCoroutine(private val eventBatch: EventBatch, private val mediator: EventsMediator) {
    public final suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Only events whose ids are not already in transit are posted
        val events = ArrayList<EventBody>()
        // Example: for input ids a and b, with b already in transit, only a is posted and only a
        // is added to the set.
        for (body in eventBatch.events) {
            if (!mediator.inTransitEventIds.contains(body.eventId)) {
                events.add(body)
                mediator.inTransitEventIds.add(body.eventId)
                continue
            }
            PluggerLog.debug("EventsMediator", "DUPLICATE: inTransitEventIds to network: " + body.eventId)
        }
        // This batch is still posted when every input id was already in transit and nothing was
        // added.
        val batch = EventBatch(events)
        PluggerLog.debug("EventsMediator", "postEvents to network " + EventsMediator.batchIds(batch.events))
        val result = mediator.batchSender.postEvents(batch)
        if (result is SendResult.Success) {
            val value = result.status
            // Ids are released only for the events this send posted; skipped duplicates stay held
            // by the send that has them in flight.
            batch.events.map { mediator.inTransitEventIds.remove(it.eventId) }
            PluggerLog.debug("EventsMediator", "inTransitEventIds to network after API response " + mediator.inTransitEventIds)
            PluggerLog.info("EventsMediator::BatchSent", "Batch Sent Successfully, batch ids: " + EventsMediator.batchIds(batch.events))
            if (value == "Success") {
                val filtered = ArrayList<String>()
                // Ids come from the input eventBatch, not the posted batch, so skipped duplicates
                // are marked FILTERED as well.
                eventBatch.events.map { filtered.add(it.eventId) }
                mediator.batchSender.markEvents(coroutineScope, filtered, "FILTERED")
            }
        } else {
            if (result is SendResult.NetworkError) {
                batch.events.map { mediator.inTransitEventIds.remove(it.eventId) }
                PluggerLog.info("EventsMediator::BatchFailed", "Batch failed, NETWORK ERROR batch ids: " + EventsMediator.batchIds(batch.events))
                // Only the posted events are retried; skipped duplicates are not resent with them.
                mediator.retryBatch(batch)
            } else {
                if (result is SendResult.ApiException) {
                    batch.events.map { mediator.inTransitEventIds.remove(it.eventId) }
                    PluggerLog.info("EventsMediator::BatchFailed", "Batch failed, API EXCEPTION " + result + " , batch ids: " + EventsMediator.batchIds(batch.events))
                    mediator.retryBatch(batch)
                }
            }
        }
    }
}
