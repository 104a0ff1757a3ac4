// Stand-in for the chat SDK's restriction details (the SDK's core is not in this source): why a
// user is restricted (muted or banned), until when, and for how long still (milliseconds).
package com.sendbird.android.user

class RestrictionInfo(
  val description: String?,
  val endAt: Long,
  val remainingDuration: Long
) {
  override fun toString(): String = "RestrictionInfo(description=$description, endAt=$endAt, remainingDuration=$remainingDuration)"
}
