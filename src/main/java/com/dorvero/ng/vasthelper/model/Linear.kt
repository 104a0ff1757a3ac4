package com.dorvero.ng.vasthelper.model

/** A linear (video) creative; duration and skipoffset are as written ("HH:mm:ss" or "n%"). */
class Linear {
    var duration: String? = null
    var skipOffset: String? = null
    var videoClick: VideoClicks? = null
    var mediaFiles: List<MediaFiles>? = null
    var trackingEvents: List<TrackingEvent>? = null
}
