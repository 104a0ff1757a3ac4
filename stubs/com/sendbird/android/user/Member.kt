// Stand-in for Sendbird's channel member (SDK not served): a user with a member state and role.
package com.sendbird.android.user

import com.sendbird.android.channel.Role

open class Member(
  userId: String,
  nickname: String = "",
  profileUrl: String = "",
  metaData: Map<String, String> = emptyMap(),
  val memberState: MemberState = MemberState.NONE,
  val role: Role = Role.NONE
) : User(userId, nickname, profileUrl, metaData)
