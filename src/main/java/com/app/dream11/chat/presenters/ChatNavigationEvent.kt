/*
 * Immutable value pairing an integer id with a FlowState, compared by both fields.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.model.FlowState

data class ChatNavigationEvent(
    val id: Int,
    val flowState: FlowState
)
