// Stand-in for the chat SDK's shared context (the SDK's core is not in this source), made with the
// SDK's main object when SendbirdChat is initialised: the application's context, the SDK's request
// queue, the connected user, and the key that urls of files needing authentication carry (made for each connection;
// there is no file server here to check it), the start-up parameters with whether the local cache
// is used, the time change logs are read from when nothing is loaded yet (when the SDK started),
// and whether the SDK is active (a user is connected).
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User

class SendbirdContext(val applicationContext: Context, val requestQueue: RequestQueue) {
  val currentUser: User?
    get() = SendbirdChat.connectedUser()

  val eKey: String?
    get() = SendbirdChat.fileAuthKey

  /** The parameters the SDK was last initialised with. */
  lateinit var initParams: InitParams

  val useLocalCache: Boolean
    get() = ::initParams.isInitialized && initParams.useCaching

  /** Where message change logs start when a window has no message: the time the SDK started. */
  val changelogBaseTs: Long = System.currentTimeMillis()

  val isActive: Boolean
    get() = SendbirdChat.connectedUser() != null
}
