package com.dorvero.ng.vasthelper.model

/** One viewability verification: the vendor, its script url and its parameters. */
class OmTrackerParams {
    var vendorKey: String? = null
    var javaScripResourceUrl: String? = null
    var verificationParams: String? = null
}
