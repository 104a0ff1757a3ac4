/*
 * Failure handler for user status updates that ignores the error, even null, and returns Unit.
 */
package com.app.dream11.chat.presenters

object UpdateUserStatusFailure : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = Unit
}
