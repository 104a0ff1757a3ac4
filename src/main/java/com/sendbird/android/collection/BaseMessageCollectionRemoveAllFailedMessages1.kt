/*
 * Function object that completes a CompletionHandler by passing it the exception captured at
 * construction as the result.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class BaseMessageCollectionRemoveAllFailedMessages1(private val se: SendbirdException) :
    Lambda<Unit>(1), Function1<CompletionHandler, Unit> {
    override fun invoke(it: CompletionHandler) {
        it.onResult(se)
    }
}
