/*
 * Completes a load-previous request. With no error in errorRef, it refreshes the collection, hands
 * the loaded messages to the handler and then notifies updates for any messages upserted to sent.
 * With an error, it returns that error and a null list.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

internal class LoadPreviousCompleteAction(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        val e = errorRef.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            // A null handler skips the result callback, but the collection is still refreshed and
            // notified.
            handler?.onResult(loadResult.get().messages, null)

            val upsertedToSentMessages = loadResult.get().upsertToSentMessages
            if (upsertedToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(
                    source = CollectionEventSource.EVENT_MESSAGE_SENT, messages = upsertedToSentMessages
                )
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
