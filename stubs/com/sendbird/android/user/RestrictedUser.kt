// Stand-in for Sendbird's muted/banned user (SDK not served).
package com.sendbird.android.user

open class RestrictedUser(userId: String, nickname: String = "", profileUrl: String = "") :
  User(userId, nickname, profileUrl)
