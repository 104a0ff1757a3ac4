// Stand-in for Sendbird's channel member (SDK not served): a user with a member state and role,
// which the in-memory channel changes as members join, are invited, leave or are made operators.
package com.sendbird.android.user

import com.sendbird.android.channel.Role

open class Member(
  userId: String,
  nickname: String = "",
  profileUrl: String = "",
  metaData: Map<String, String> = emptyMap(),
  memberState: MemberState = MemberState.NONE,
  role: Role = Role.NONE
) : User(userId, nickname, profileUrl, metaData) {
  var memberState: MemberState = memberState
    internal set

  var role: Role = role
    internal set
}
