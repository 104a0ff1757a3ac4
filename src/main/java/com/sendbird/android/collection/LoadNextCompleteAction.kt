/*
 * Completes a load-next request. Reading the shared error and load result, it either refreshes the
 * collection, returns the loaded messages to the handler and then reports messages moved to sent
 * as updates, or returns the error with a null list.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class LoadNextCompleteAction(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        val e = errorRef.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)

            val upsertedToSentMessages = loadResult.get().upsertToSentMessages
            // Only a non-empty list triggers the debug log and the update notice, so an empty list
            // produces no extra callback.
            if (upsertedToSentMessages.isNotEmpty()) {
                Logger.d("notify updated (SENT)")
                collection.notifyMessagesUpdated(
                    source = CollectionEventSource.EVENT_MESSAGE_SENT, messages = upsertedToSentMessages
                )
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
