// Stand-in for Sendbird's channel base type (SDK not served): the fields the app reads; an
// update or a freeze changes them in place.
package com.sendbird.android.channel

abstract class BaseChannel(
  val url: String,
  name: String = "",
  coverUrl: String = "",
  data: String = "",
  val customType: String = "",
  val createdAt: Long = 0L,
  isFrozen: Boolean = false
) {
  var name: String = name
    internal set

  var coverUrl: String = coverUrl
    internal set

  var data: String = data
    internal set

  var isFrozen: Boolean = isFrozen
    internal set

  /** Which kind of channel this is (the tree's requests and collections branch on it). */
  abstract val channelType: ChannelType

  companion object {
    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): BaseChannel? = null
  }
}
