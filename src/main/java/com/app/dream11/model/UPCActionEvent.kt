/*
 * Immutable event value that carries only a name string.
 */
package com.app.dream11.model

data class UPCActionEvent(val name: String)
