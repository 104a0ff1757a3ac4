/*
 * Function object that completes a CompletionHandler with a null error, the success result.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal object BaseMessageCollectionRemoveAllFailedMessages21 : Lambda<Unit>(1),
    Function1<CompletionHandler, Unit> {
    override fun invoke(it: CompletionHandler) {
        it.onResult(null)
    }
}
