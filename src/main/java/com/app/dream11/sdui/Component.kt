/*
 * Recursive UI tree node: its children sit in components, and styles, overrides and events are
 * keyed by string.
 */
package com.app.dream11.sdui

data class Component(
    val id: Int? = null,
    val name: String,
    val components: List<Component>? = null,
    val styles: Map<String, Map<String, Any?>>? = null,
    val overrides: Map<String, OverrideStyle>? = null,
    val data: Map<String, Any?>? = null,
    val version: String? = null,
    val dataId: String? = null,
    val events: Map<String, EventAction>? = null
)
