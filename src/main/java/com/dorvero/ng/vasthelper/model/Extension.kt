package com.dorvero.ng.vasthelper.model

/** An Extension of the ad: a deep link, or the ad's viewability verification. */
class Extension {
    var type: String? = null
    var deeplinkurl: String? = null
    var omTrackerParams: OmTrackerParams? = null
}
