/*
 * Holds a list of templates, an optional token and whether more exist.
 */
package com.sendbird.android.template

data class MessageTemplatesResult(
    val hasMore: Boolean,
    val token: String?,
    val templates: List<MessageTemplate>
)
