/*
 * Marks where a message load came from; API loads and cache loads backed by a chunk count as
 * continuous.
 */
package com.sendbird.android.internal.message

internal sealed class LoadSource {
    fun isContinuous() = this is Api || (this is Cache && this.fromChunk)
    object Api: LoadSource()
    data class Cache(val fromChunk: Boolean): LoadSource()
}
