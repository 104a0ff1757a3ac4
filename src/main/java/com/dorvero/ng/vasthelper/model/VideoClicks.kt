package com.dorvero.ng.vasthelper.model

/** A linear creative's click-through url and click tracking urls. */
class VideoClicks {
    var clickUrl: String? = null
    var clickTrackingUrls: List<ClickTracking>? = null
}
