/*
 * Holds two optional device metadata values, both null unless given.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestdevicemetaExt (
    val dvpl: Int? = null,
    val dvmn: String? = null
)
