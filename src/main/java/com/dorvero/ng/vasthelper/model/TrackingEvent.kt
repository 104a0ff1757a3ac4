package com.dorvero.ng.vasthelper.model

/** A Tracking element: the event name (start, firstQuartile, creativeView, ...) and its url. */
class TrackingEvent(var event: String? = null, var trackingUrl: String? = null)
