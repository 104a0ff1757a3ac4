/*
 * Callback that hands the given messages to the captured collection as updated, using the
 * message-sent event source; it ignores the impl argument it receives.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class FillPreviousGapUpdatedAction(
    private val collection: BaseMessageCollection,
    private val upsertedToSentMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        collection.notifyMessagesUpdated(
            source = CollectionEventSource.EVENT_MESSAGE_SENT,
            messages = upsertedToSentMessages
        )
    }
}
