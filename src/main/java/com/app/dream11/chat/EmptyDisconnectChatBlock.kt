/*
 * A no-op zero-argument function object; invoking it has no effect.
 */
package com.app.dream11.chat

object EmptyDisconnectChatBlock : () -> Unit {
    override fun invoke() {

    }
}
