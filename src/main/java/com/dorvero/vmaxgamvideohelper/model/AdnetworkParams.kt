/*
 * Holds an ad network's tag URL, campaign id and click URLs, with Gson reading the click URLs from
 * the JSON key "click-url".
 */
package com.dorvero.vmaxgamvideohelper.model

import com.google.gson.annotations.SerializedName

data class AdnetworkParams(
    var ad_tag_url : String?=null,
    @SerializedName( "click-url")
    var clickUrl: MutableList<String> = mutableListOf(),

    var campaignid : String?=null
)
