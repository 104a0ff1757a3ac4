package com.sendbird.android.channel

/**
 * Contains key and variables for simple template messages.
 */
public data class SimpleTemplateData(
    /** The key of the simple template message. */
    val key: String,
    /** The variables of the simple template message. */
    val variables: Map<String, String>
)
