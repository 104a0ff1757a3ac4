/*
 * Callback that reports the given messages to the captured collection as updated, tagged with the
 * message-sent event source; the impl argument is unused.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class HugeGapFillUpdatedAction(
    private val collection: BaseMessageCollection,
    private val upsertedToSentMessages: List<BaseMessage>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        collection.notifyMessagesUpdated(
            source = CollectionEventSource.EVENT_MESSAGE_SENT,
            messages = upsertedToSentMessages
        )
    }
}
