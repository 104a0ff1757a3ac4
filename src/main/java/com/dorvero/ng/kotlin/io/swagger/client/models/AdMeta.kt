/*
 * Gson model of ad metadata with optional id and name, where the campaign-meta JSON key maps to
 * campaignMeta; every field defaults to null.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName

data class AdMeta (
    val id: Int? = null,

    val name: String? = null,

    @field:SerializedName("campaign-meta")
    val campaignMeta: ResponsemainadextmetaAdmetaCampaignmeta? = null
)
