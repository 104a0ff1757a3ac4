/*
 * Function object that reports a failed removal to a RemoveFailedMessagesHandler: no request ids,
 * only the exception captured at construction.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import kotlin.jvm.internal.Lambda

internal class BaseMessageCollectionRemoveFailedMessages1(private val se: SendbirdException) :
    Lambda<Unit>(1), Function1<RemoveFailedMessagesHandler, Unit> {
    override fun invoke(it: RemoveFailedMessagesHandler) {
        it.onResult(null, se)
    }
}
