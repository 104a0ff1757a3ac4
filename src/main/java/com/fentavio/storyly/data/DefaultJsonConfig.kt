/*
 * Configures a Json builder to ignore unknown keys instead of failing decoding.
 */
package com.fentavio.storyly.data

import kotlinx.serialization.json.JsonBuilder

internal object DefaultJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
