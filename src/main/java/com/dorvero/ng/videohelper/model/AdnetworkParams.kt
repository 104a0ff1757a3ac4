/*
 * Gson model of ad network parameters; the "click-url" key maps to an optional list.
 */
package com.dorvero.ng.videohelper.model

import com.google.gson.annotations.SerializedName

data class AdnetworkParams(
    val ad_tag_url: String,
    val adunitid: String,
    val campaignid: String,

    @SerializedName("click-url")
    val clickUrl: List<String>?
)
