/*
 * Makes decoding with this Json builder skip unknown keys instead of throwing.
 */
package com.fentavio.storyly.data.managers.processing

import kotlinx.serialization.json.JsonBuilder

internal object ProcessingJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
