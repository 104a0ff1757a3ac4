// Stand-in for Sendbird's connect callback (SDK not served): the user connected, or why not.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

fun interface ConnectHandler {
  fun onConnected(user: User?, e: SendbirdException?)
}
