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

  /** Whether the cached channel may be out of date (the connection dropped since it was kept); then it is fetched again. */
  @Volatile
  internal var dirty: Boolean = false

  fun isDirty(): Boolean = dirty

  /** Which kind of channel this is (the tree's requests and collections branch on it). */
  abstract val channelType: ChannelType

  /** A short description for logs: type, url and name. */
  fun summarizedToString(): String = "${javaClass.simpleName}(url=$url, name=$name)"

  /** The connected user's role in this channel. */
  @get:JvmName("getCurrentUserRole\$sendbird_release")
  internal val currentUserRole: Role
    get() = when (this) {
      is GroupChannel -> myRole
      is FeedChannel -> groupChannel.myRole
      else -> Role.NONE
    }

  companion object {
    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): BaseChannel? = null
  }
}
