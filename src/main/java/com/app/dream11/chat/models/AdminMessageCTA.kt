/*
 * The call-to-action of an admin message: its label text plus an optional path.
 */
package com.app.dream11.chat.models

data class AdminMessageCTA(
    val text: String,
    val path: String?
)
