package com.dream.sports.events.filters

/** The places an event can be sent to; IN_HOUSE is the events module's own batched API. */
enum class EventDestinations {
    IN_HOUSE, APPSFLYER, FIREBASE, FIREBASE_CRASHLYTICS, CLEVERTAP, APPTIMIZE, APXOR, DATADOG
}
