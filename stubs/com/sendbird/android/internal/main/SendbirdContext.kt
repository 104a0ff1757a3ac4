// Stand-in for the chat SDK's shared context (the SDK's core is not in this source), made with the
// SDK's main object when SendbirdChat is initialised: the application's context, the SDK's request
// queue, the connected user, and the key that urls of files needing authentication carry (made for each connection;
// there is no file server here to check it).
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.user.User

class SendbirdContext(val applicationContext: Context, val requestQueue: RequestQueue) {
  val currentUser: User?
    get() = SendbirdChat.connectedUser()

  val eKey: String?
    get() = SendbirdChat.fileAuthKey
}
