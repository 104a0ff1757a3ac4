// Stand-in for Sendbird's channel base type (SDK not served): the fields the app reads.
package com.sendbird.android.channel

abstract class BaseChannel(
  val url: String,
  val name: String = "",
  val coverUrl: String = "",
  val data: String = "",
  val customType: String = "",
  val createdAt: Long = 0L,
  val isFrozen: Boolean = false
)
