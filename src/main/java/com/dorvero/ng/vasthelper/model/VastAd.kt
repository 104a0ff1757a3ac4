package com.dorvero.ng.vasthelper.model

/** One Ad element: either an InLine ad or a Wrapper pointing to another VAST response. */
class VastAd {
    var id: String? = null
    var wrapper: Wrapper? = null
    var inline: InLine? = null
    var errorUrl: String? = null
}
