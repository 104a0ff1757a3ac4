/*
 * Callback that reports the given messages to the captured collection as added, tagged with the
 * message-fill source; the impl argument is unused.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class HugeGapFillAddedAction(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        collection.notifyMessagesAdded(
            source = CollectionEventSource.MESSAGE_FILL,
            messages = localExcludedMessages
        )
    }
}
