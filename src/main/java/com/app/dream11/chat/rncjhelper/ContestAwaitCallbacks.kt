/*
 * Immutable holder for a single awaitCallbackUuid string, with data-class equality.
 */
package com.app.dream11.chat.rncjhelper

data class ContestAwaitCallbacks(
        val awaitCallbackUuid: String
)
