/*
 * Bundles a sync step's direction, the chunk it produced if any, and whether to loop again.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.message.MessageChunk

internal data class MessageSyncResult(
    val direction: MessageSync.Direction,
    val newMessageChunk: MessageChunk?,
    val runLoopAgain: Boolean
)
