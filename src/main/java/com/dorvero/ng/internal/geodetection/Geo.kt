/*
 * Optional location record: every field is nullable and defaults to null, so callers may set any
 * subset.
 */
package com.dorvero.ng.internal.geodetection

data class Geo(
    val city: String? = null,
    val country: String? = null,
    val region: String? = null,
    val zip: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val utcoffset: Int? = null,
    val ipService: Int? = null,
    val type: Int? = null
)
