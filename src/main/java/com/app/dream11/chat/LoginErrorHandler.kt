/*
 * When invoked, fails the user observable with an error model that the feature builds from a new
 * Throwable with no message.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import io.reactivex.ObservableEmitter

class LoginErrorHandler(
    private val emitter: ObservableEmitter<IChatUser>,
    private val feature: SendbirdChatFeature,
) : () -> Unit {
    override fun invoke() {
        emitter.onError(feature.mapToErrorModel(Throwable()))
    }

}
