/*
 * Holds optional campaign and ad ids for a direct-select filter.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestimpextmetaFiltersDirectselect (
    val campaignid: Int? = null,
    val adid: Int? = null
)
