/*
 * Pairs a required Long expiry with an optional Geo, null by default.
 */
package com.dorvero.ng.internal.geodetection

data class GeoData(
    val expiry: Long,
    val geo: Geo? = null
)
