package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import o.withStartAction
import o.yBy

class UnregisterPushMapper(
    private val tokenObservable: withStartAction<String>
) : (IChatUser) -> yBy<out String> {
    override fun invoke(it: IChatUser): yBy<out String> {
        // Always returns the same token observable, whichever user is passed in.
        return tokenObservable
    }
}
