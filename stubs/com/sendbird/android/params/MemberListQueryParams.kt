// Stand-in for Sendbird's member query parameters (SDK not served).
package com.sendbird.android.params

import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.user.query.MemberListQuery

class MemberListQueryParams(
  val order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
  val memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
  val nicknameStartsWithFilter: String? = null,
  val limit: Int = 20
)
