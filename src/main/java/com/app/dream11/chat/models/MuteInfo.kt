package com.app.dream11.chat.models

/**
 * Whether the current user is muted in a channel, the reason given, when the mute started and
 * ends, and how long remains.
 */
data class MuteInfo(
  val isMuted: Boolean,
  val description: String?,
  val startAt: Long,
  val endAt: Long,
  val remainingDuration: Long
) {
  fun isUserMuted() = isMuted

  /** When the mute ends (ms). */
  fun getEndTime() = endAt
}
