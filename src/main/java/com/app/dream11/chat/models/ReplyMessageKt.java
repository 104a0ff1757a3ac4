/*
 * Turns a ReplyMessage into a string by delegating to ChatFeatureContants.serializeReplyMessage;
 * the receiver must be non-null.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatFeatureContants;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyMessageKt {

  public static final String serialize(ReplyMessage replyMessage) {
    Intrinsics.checkNotNullParameter(replyMessage, "<this>");
    return ChatFeatureContants.serializeReplyMessage(replyMessage);
  }
}
