/*
 * Groups the ordered Action list for one event with an optional shared payload.
 */
package com.app.dream11.sdui

data class EventAction(
    val actions: List<Action>,
    val payload: Map<String, Any?>? = null,
    val contextParamKeySuccess: String? = null,
    val contextParamKeyError: String? = null
)
