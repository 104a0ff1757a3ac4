/*
 * Holds a single required, non-null id string, with no default.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestimpmetaInner(
    val id: String
)
