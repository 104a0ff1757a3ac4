// Stand-in for Sendbird's channel list query (SDK not served): which of the in-memory channels
// the connected user's list holds (by membership, custom type and emptiness), and their order.
package com.sendbird.android.channel.query

import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.MemberState

class GroupChannelListQuery(val params: GroupChannelListQueryParams) {
  internal fun matches(channel: GroupChannel): Boolean {
    val userId = SendbirdChat.currentUser?.userId ?: return false
    val state = channel.members.firstOrNull { it.userId == userId }?.memberState ?: return false
    val stateMatches = when (params.myMemberStateFilter) {
      MyMemberStateFilter.ALL -> state != MemberState.NONE
      MyMemberStateFilter.INVITED -> state == MemberState.INVITED
      MyMemberStateFilter.JOINED -> state == MemberState.JOINED
    }
    val types = params.customTypesFilter
    return stateMatches &&
      (types == null || channel.customType in types) &&
      (params.includeEmpty || channel.lastMessage != null)
  }

  internal val comparator: Comparator<GroupChannel>
    get() = when (params.order) {
      GroupChannelListQueryOrder.CHRONOLOGICAL -> compareByDescending { it.createdAt }
      GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> compareByDescending { it.lastMessage?.createdAt ?: it.createdAt }
    }

  /** The matching channels, in order. */
  internal fun channels(): List<GroupChannel> =
    synchronized(LocalChatStore) { LocalChatStore.channels.values.toList() }.filter(::matches).sortedWith(comparator)
}
