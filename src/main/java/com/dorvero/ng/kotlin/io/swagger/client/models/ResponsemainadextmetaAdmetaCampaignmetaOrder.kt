/*
 * Campaign order with a string id and name, both nullable.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class ResponsemainadextmetaAdmetaCampaignmetaOrder (

    val id: kotlin.String? = null,

    val name: kotlin.String? = null

)
