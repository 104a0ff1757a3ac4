package com.dorvero.ng.kotlin.io.swagger.client.models

import o.ResourcesCompat.Api23Impl

/**
 * Every field is optional and defaults to null, so an empty instance is valid.
 */
data class ResponsemainadextmetaAdmeta (

    val id: kotlin.Int? = null,

    val name: kotlin.String? = null,

    @field:Api23Impl(`$values` = "campaign-meta")
    val campaignMeta: ResponsemainadextmetaAdmetaCampaignmeta? = null

)
