/*
 * Named action with an optional payload; onSuccess and onError hold nested Action lists, so
 * actions form a tree.
 */
package com.app.dream11.sdui

data class Action(
    val name: String,
    val payload: Map<String, Any?>? = null,
    val onSuccess: List<Action>? = null,
    val onError: List<Action>? = null,
    val contextParamKeySuccess: String? = null,
    val contextParamKeyError: String? = null
)
