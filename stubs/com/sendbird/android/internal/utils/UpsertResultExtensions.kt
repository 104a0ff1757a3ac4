// Stand-in for the chat SDK's upsert helpers (the SDK's core is not in this source).
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage

/** The messages that the upserts turned from pending or failed into sent. */
fun List<MessageUpsertResult>.filterMapToSentMessages(): List<BaseMessage> =
  filter {
    it.type == MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED || it.type == MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
  }.map { it.upsertedMessage }
