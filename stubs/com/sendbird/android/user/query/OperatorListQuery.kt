// Stand-in for Sendbird's channel operator query (SDK not served): pages through the in-memory
// channel's operators.
package com.sendbird.android.user.query

import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

/**
 * Pages the channel's in-memory operators; unlike Sendbird's query, it has no hasNext, so a short
 * page shows the end.
 */
class OperatorListQuery(private val channel: GroupChannel, val limit: Int) {
  private var offset = 0

  fun next(handler: (List<User>?, SendbirdException?) -> Unit) {
    LocalChatStore.post {
      if (SendbirdChat.connectedUser() == null) {
        handler(null, SendbirdChat.notConnected())
        return@post
      }
      val page = channel.members.filter { it.role == Role.OPERATOR }.drop(offset).take(limit)
      offset += page.size
      handler(page, null)
    }
  }
}
