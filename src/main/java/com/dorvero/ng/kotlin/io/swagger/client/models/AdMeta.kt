package com.dorvero.ng.kotlin.io.swagger.client.models

import common.JsonName

data class AdMeta (
    val id: Int? = null,

    val name: String? = null,

    @field:JsonName(name = "campaign-meta")
    val campaignMeta: ResponsemainadextmetaAdmetaCampaignmeta? = null
)
