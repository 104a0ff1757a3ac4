/*
 * A template for admin messages; every field defaults to null, so partial data still builds.
 */
package com.app.dream11.chat.models

data class AdminMessageTemplate(
    val title: String? = null,
    val subtitle: String? = null,
    val cta: AdminMessageCTA? = null,
    val icon: String? = null,
    val type: String? = null
)
