package o

import com.dream.sports.events.EventBatch

/** What a request posts to the events server: a batch of events. */
class EventsPayload(val batch: EventBatch)
