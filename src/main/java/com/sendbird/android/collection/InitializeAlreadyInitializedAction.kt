/*
 * Fails both init callbacks for a collection that is already initialized. The cache result is sent
 * first and the API result second, each with a null list and error code 800100 naming the
 * collection class.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class InitializeAlreadyInitializedAction(
    private val collection: BaseMessageCollection
) : (MessageCollectionInitHandler) -> Unit {
    override fun invoke(handler: MessageCollectionInitHandler) {
        handler.onCacheResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
        handler.onApiResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
    }
}
