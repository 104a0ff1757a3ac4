/*
 * Holds optional props, styles and events, all nullable, which Component.overrides stores under
 * string keys.
 */
package com.app.dream11.sdui

data class OverrideStyle(
    val props: Map<String, Any?>? = null,
    val styles: Map<String, Any?>? = null,
    val events: Map<String, EventAction>? = null
)
