/*
 * Sets up a Json builder so decoding skips JSON keys with no matching property.
 */
package com.fentavio.storyly.data.managers.ad

import kotlinx.serialization.json.JsonBuilder

internal object AdJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
