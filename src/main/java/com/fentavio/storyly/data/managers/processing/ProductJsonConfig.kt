/*
 * Configures a Json builder so decoding tolerates keys absent from the target class.
 */
package com.fentavio.storyly.data.managers.processing

import kotlinx.serialization.json.JsonBuilder

internal object ProductJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
