package com.dorvero.ng.vasthelper.model

/** An InLine ad: what is shown and the urls it reports to. */
class InLine {
    var adSystem: String? = null
    var adTitle: String? = null
    var description: String? = null
    var errorUrl: String? = null
    val impressionUrl: MutableList<String> = ArrayList()
    var creatives: List<Creative?>? = null
    var extensions: List<Extension?>? = null
}
