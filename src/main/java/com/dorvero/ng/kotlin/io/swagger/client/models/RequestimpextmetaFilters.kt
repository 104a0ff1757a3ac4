/*
 * Wraps an optional direct-select filter for impression extension metadata.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestimpextmetaFilters (
    val directSelect: RequestimpextmetaFiltersDirectselect? = null
)
