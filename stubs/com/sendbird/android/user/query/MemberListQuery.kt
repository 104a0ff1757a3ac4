// Stand-in for Sendbird's channel member query (SDK not served): pages through the in-memory
// channel's members, filtered by member state and nickname prefix, in the order asked for.
package com.sendbird.android.user.query

import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

/** The page (or the error) that next() hands back; a Java lambda can be it, as a Kotlin lambda. */
fun interface MemberListQueryResultHandler {
  fun onResult(members: List<Member>?, e: SendbirdException?)
}

class MemberListQuery(private val channel: GroupChannel, val params: MemberListQueryParams) {
  enum class Order {
    MEMBER_NICKNAME_ALPHABETICAL,
    OPERATOR_THEN_MEMBER_ALPHABETICAL
  }

  private var offset = 0

  var hasNext: Boolean = true
    private set

  fun next(handler: MemberListQueryResultHandler) {
    LocalChatStore.post {
      if (SendbirdChat.connectedUser() == null) {
        handler.onResult(null, SendbirdChat.notConnected())
        return@post
      }
      val byName = compareBy<Member>({ it.nickname.lowercase() }, { it.userId })
      val order = if (params.order == Order.OPERATOR_THEN_MEMBER_ALPHABETICAL) {
        compareBy<Member> { it.role != Role.OPERATOR }.then(byName)
      } else {
        byName
      }
      val all = channel.members
        .filter {
          when (params.memberStateFilter) {
            MemberStateFilter.ALL -> true
            MemberStateFilter.INVITED -> it.memberState == MemberState.INVITED
            MemberStateFilter.JOINED -> it.memberState == MemberState.JOINED
          }
        }
        .filter { params.nicknameStartsWithFilter.isNullOrEmpty() || it.nickname.startsWith(params.nicknameStartsWithFilter) }
        .sortedWith(order)
      val page = all.drop(offset).take(params.limit)
      offset += page.size
      hasNext = offset < all.size
      handler.onResult(page, null)
    }
  }
}
