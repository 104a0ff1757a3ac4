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
) {
  companion object {
    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): BaseChannel? = null
  }
}
