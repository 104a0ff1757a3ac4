/*
 * Function object that returns a group channel's messageChunk, the chunk whose bounds the
 * back-sync logic compares against.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk
import kotlin.jvm.internal.Lambda

internal object BaseMessageCollectionRunPostDisposeJobsMessageChunk1 : Lambda<MessageChunk>(1),
    Function1<GroupChannel, MessageChunk> {
    override fun invoke(it: GroupChannel): MessageChunk {
        return it.messageChunk
    }
}
