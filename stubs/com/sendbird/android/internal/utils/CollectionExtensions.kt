// Stand-in for the chat SDK's collection helpers (the SDK's core is not in this source).
package com.sendbird.android.internal.utils

/** Puts the value under the key only when there is a value. */
fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
  if (value != null) put(key, value)
}

/** The block's result, or null when it throws (the failure is logged and onCatchLog runs). */
inline fun <T> tryOrNull(noinline onCatchLog: (() -> Unit)? = null, block: () -> T?): T? =
  try {
    block()
  } catch (e: Exception) {
    com.sendbird.android.internal.log.Logger.dev(e)
    onCatchLog?.invoke()
    null
  }
