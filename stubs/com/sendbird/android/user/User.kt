// Stand-in for Sendbird's chat user (SDK not served): the fields the app reads.
package com.sendbird.android.user

open class User(
  val userId: String,
  val nickname: String = "",
  val profileUrl: String = "",
  val metaData: Map<String, String> = emptyMap()
) {
  companion object {
    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): User? = null
  }
}
