/*
 * Singleton that fails both init callbacks of a disposed collection, sending the cache result and
 * then the API result, each with a null list and error code 800600.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal object InitializeDisposedAction : (MessageCollectionInitHandler) -> Unit {
    override fun invoke(handler: MessageCollectionInitHandler) {
        handler.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
        handler.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
    }
}
