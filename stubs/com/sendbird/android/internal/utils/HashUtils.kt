// Stand-in for the chat SDK's hashing helper (the SDK's core is not in this source): one hash code
// over several values, equal for equal values.
package com.sendbird.android.internal.utils

object HashUtils {
  @JvmStatic
  fun generateHashCode(vararg values: Any?): Int = values.contentHashCode()
}
