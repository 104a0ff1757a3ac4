package com.sendbird.android.channel

/**
 * Holds the [type], [key] and [variables] of a template message, together with its [viewVariables].
 */
public data class TemplateMessageData(
    val type: String,
    val key: String,
    val variables: Map<String, String>,
    val viewVariables: Map<String, List<SimpleTemplateData>>
)
