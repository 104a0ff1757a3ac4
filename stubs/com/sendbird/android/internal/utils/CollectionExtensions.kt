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

/** Puts the value under the key only when the predicate holds for it. */
fun <K, V> MutableMap<K, V>.putIf(key: K, value: V, predicate: (V) -> Boolean) {
  if (predicate(value)) put(key, value)
}

/** Puts the payload options as request parameters. */
fun MutableMap<String, String>.put(payload: com.sendbird.android.params.common.MessagePayloadParams) {
  put("include_meta_array", payload.includeMetaArray.toString())
  put("include_reactions", payload.includeReactions.toString())
}

/** The list's items, taken out of it at once (under the list's lock). */
fun <T> MutableList<T>.copyAndClear(): List<T> = synchronized(this) { toList().also { clear() } }
