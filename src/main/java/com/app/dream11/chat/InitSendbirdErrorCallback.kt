/*
 * Invokes the optional error callback, doing nothing when it is null.
 */
package com.app.dream11.chat

class InitSendbirdErrorCallback(
    private val error: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        error?.invoke()
    }
}
