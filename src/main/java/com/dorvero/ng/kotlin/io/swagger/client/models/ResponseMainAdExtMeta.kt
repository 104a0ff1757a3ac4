/*
 * Ad extension metadata with Gson mapping: adMeta uses the JSON key "ad-meta", and every field is
 * optional. The Type enum lists the remote and local wire values, but type itself stays a plain
 * String.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName

data class ResponseMainAdExtMeta (

    val type: kotlin.String? = null,

    @field:SerializedName("ad-meta")
    val adMeta: ResponsemainadextmetaAdmeta? = null,

    val modules: Modules? = null,

    val fallback: ResponseBid? = null

) {

    /**
     * 
     *
     * Values: REMOTE,LOCAL
     */
    enum class Type(val value: String) {
        REMOTE("remote"),
        LOCAL("local"),
    }

}
