/*
 * Immutable record pairing a campaign's identity and time bounds with its root Component template.
 */
package com.app.dream11.sdui

data class Campaign(
    val id: Long,
    val name: String,
    val startTime: Long,
    val endTime: Long,
    val templateId: Long,
    val templateName: String,
    val template: Component
)
