/*
 * Error callback that discards any throwable, so failures are dropped silently.
 */
package com.app.dream11.chat.presenters

internal object ErrorIgnorer : (Throwable) -> Unit { override fun invoke(throwable: Throwable) {} }
