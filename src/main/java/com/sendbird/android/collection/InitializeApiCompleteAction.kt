/*
 * Finishes the API stage of collection initialization. It reads the shared error and load-result
 * references, then either refreshes the collection and delivers the loaded messages, or passes the
 * error to the handler with a null list.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class InitializeApiCompleteAction(
    private val apiError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        val e = apiError.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onApiResult(apiLoadResult.get().messages, null)

            // Messages moved to sent by this load are announced as updates only after onApiResult
            // runs, and only when the list is not empty.
            val upsertedToSentMessages = apiLoadResult.get().upsertToSentMessages
            if (upsertedToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(
                    source = CollectionEventSource.EVENT_MESSAGE_SENT,
                    messages = upsertedToSentMessages
                )
            }
        } else {
            handler?.onApiResult(null, e)
        }
    }
}
