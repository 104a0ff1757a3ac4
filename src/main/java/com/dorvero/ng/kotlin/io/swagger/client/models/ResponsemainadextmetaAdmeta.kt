/*
 * Ad id and name, plus campaign details that Gson reads from and writes to the JSON key
 * "campaign-meta".
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName

data class ResponsemainadextmetaAdmeta (

    val id: kotlin.Int? = null,

    val name: kotlin.String? = null,

    @field:SerializedName("campaign-meta")
    val campaignMeta: ResponsemainadextmetaAdmetaCampaignmeta? = null

)
