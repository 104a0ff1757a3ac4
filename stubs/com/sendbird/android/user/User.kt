// Stand-in for Sendbird's chat user (SDK not served): the fields the app reads.
package com.sendbird.android.user

open class User(
  val userId: String,
  val nickname: String = "",
  val profileUrl: String = "",
  val metaData: Map<String, String> = emptyMap()
)
