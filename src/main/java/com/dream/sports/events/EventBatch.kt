package com.dream.sports.events

import com.google.gson.annotations.SerializedName

/** The events posted together in one call of the events API. */
data class EventBatch(@SerializedName("batch") val events: List<EventBody>)
