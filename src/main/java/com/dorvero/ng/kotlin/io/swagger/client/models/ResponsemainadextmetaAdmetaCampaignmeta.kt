/*
 * Campaign details held by an ad's campaignMeta: a numeric id, a name, and optional order and
 * marketer objects.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class ResponsemainadextmetaAdmetaCampaignmeta (

    val id: kotlin.Int? = null,

    val name: kotlin.String? = null,

    val order: ResponsemainadextmetaAdmetaCampaignmetaOrder? = null,

    val marketer: ResponsemainadextmetaAdmetaCampaignmetaMarketer? = null

)
