package com.dream.sports.events

/** One event as it is queued, stored and posted in a batch. */
data class EventBody(
    val eventName: String,
    val params: Map<String, Any?>,
    val timeStampToAdd: Long,
    val eventId: String
)
