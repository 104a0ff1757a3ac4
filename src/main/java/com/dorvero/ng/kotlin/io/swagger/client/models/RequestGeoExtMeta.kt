/*
 * Holds two optional geo ext values, both null by default so either may be omitted.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestGeoExtMeta (
    val lac: Int? = null,
    val timestamp: Long? = null
){


}
