// Stand-in for the chat SDK's callback threading (the SDK's core is not in this source): a
// handler the SDK calls back is called on the main thread, after the call that caused it, and only
// when there is one.
package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper

internal fun <T> runOnThreadOption(handler: T?, block: (T) -> Unit) {
  if (handler == null) return
  Handler(Looper.getMainLooper()).post { block(handler) }
}

@JvmName("runOnThreadOptionOf")
internal fun <T> T?.runOnThreadOption(block: (T) -> Unit) = runOnThreadOption(this, block)
