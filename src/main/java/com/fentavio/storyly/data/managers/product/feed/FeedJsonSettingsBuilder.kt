/*
 * Configures a Json builder used for decoding.
 */
package com.fentavio.storyly.data.managers.product.feed

import kotlinx.serialization.json.JsonBuilder

/**
 * Configure [JsonBuilder] with provided settings.
 */
internal object FeedJsonSettingsBuilder : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Input fields with no matching property are skipped, not rejected.
        builder.ignoreUnknownKeys = true
    }
}
