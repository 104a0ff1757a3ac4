/*
 * Campaign marketer, with string id, name, brand and agency, each nullable.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class ResponsemainadextmetaAdmetaCampaignmetaMarketer (

    val id: kotlin.String? = null,

    val name: kotlin.String? = null,

    val brand: kotlin.String? = null,

    val agency: kotlin.String? = null

)
