package com.dorvero.ng.vasthelper.model

/** One Creative: a linear video, companion ads, or both. */
class Creative {
    var id: String? = null
    var linear: Linear? = null
    var companionAds: List<Companion>? = null
}
