/*
 * Finishes the cache stage of collection initialization. With no stored error, it refreshes the
 * collection and hands the handler the list built from cachedMessages. Otherwise it passes the
 * error with a null list.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class InitializeCacheCompleteAction(
    private val cacheError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        val e = cacheError.get()
        if (e == null) {
            // The true flag sets this cache refresh apart from the no-argument call used after API
            // and load results.
            collection.notifyDataSetChanged(true)
            handler?.onCacheResult(
                collection.cachedMessages.copyToList(),
                null
            )
        } else {
            handler?.onCacheResult(null, e)
        }
    }
}
