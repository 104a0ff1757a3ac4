/*
 * Error callback that accepts any throwable and returns Unit without acting on it.
 */
package com.app.dream11.chat.presenters

internal object MessageChangesErrorHandler : Function1<Throwable, Unit> {
	override fun invoke(p1: Throwable) = Unit
}
