// Stand-in for the chat SDK's member change logs (SDK not served): the members changed in the
// user's channels, whether more changes wait, the token to ask for them and the time to ask from.
package com.sendbird.android.user

data class MembersChangeLogsResult(
  val updatedMembers: List<User>,
  val hasMore: Boolean,
  val token: String,
  val ts: Long?
)
