/*
 * Configures a Json builder for lenient decoding.
 */
package com.fentavio.storyly.data.managers.processing

import kotlinx.serialization.json.JsonBuilder

/**
 * Configure [JsonBuilder] with provided settings.
 */
internal object JsonSettingsBuilder : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Unknown input fields are skipped instead of failing decoding.
        builder.ignoreUnknownKeys = true
    }
}
