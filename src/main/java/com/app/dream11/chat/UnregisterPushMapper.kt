/*
 * Ignores the chat user and always returns the same token observable given at construction, typed
 * as an ObservableSource.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import io.reactivex.Observable
import io.reactivex.ObservableSource

class UnregisterPushMapper(
    private val tokenObservable: Observable<String>
) : (IChatUser) -> ObservableSource<out String> {
    override fun invoke(it: IChatUser): ObservableSource<out String> {
        return tokenObservable
    }
}
