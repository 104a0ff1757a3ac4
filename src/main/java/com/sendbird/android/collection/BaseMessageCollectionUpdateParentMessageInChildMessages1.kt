/*
 * Predicate that is true for messages whose parentMessageId equals the messageId of the parent
 * captured at construction.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import kotlin.jvm.internal.Lambda

internal class BaseMessageCollectionUpdateParentMessageInChildMessages1(
    private val parentMessage: BaseMessage
) : Lambda<Boolean>(1), Function1<BaseMessage, Boolean> {
    override fun invoke(it: BaseMessage): Boolean {
        return it.parentMessageId == parentMessage.messageId
    }
}
