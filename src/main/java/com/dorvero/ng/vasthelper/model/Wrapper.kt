package com.dorvero.ng.vasthelper.model

/** A Wrapper ad: the url of the next VAST response, and the urls this hop reports to. */
class Wrapper {
    var adTagUri: String? = null
    var errorUrl: String? = null
    val impressionUrl: MutableList<String> = ArrayList()
    var creatieves: List<Creative?>? = null
    var extensions: List<Extension?>? = null
}
