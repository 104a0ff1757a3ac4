/*
 * Callback that reports one child message to the collection captured at construction as added,
 * tagged as a pending local message; the impl argument is not used.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class ApplyParentMessageAndNotifyAction(
    private val collection: BaseMessageCollection,
    private val childMessage: BaseMessage,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        collection.notifyMessagesAdded(
            source = CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            messages = listOf(childMessage)
        )
    }
}
