/*
 * Immutable value holding one reaction tab's key, drawable and count.
 */
package com.app.dream11.chat.reaction

data class ReactionTabVM(
    val key: String,
    val drawable: Int,
    val count: Int,
)
