/*
 * Maps a chat SDK sending status to the app's three-state ChatMessageState, as used by the text
 * and file message constructors.
 */
package com.app.dream11.chat.models;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRequestStateKt {

  public static final ChatMessageState getMessageState(BaseMessage baseMessage, SendingStatus sendingStatus) {
    Intrinsics.checkNotNullParameter(baseMessage, "<this>");
    Intrinsics.checkNotNullParameter(sendingStatus, "requestState");
    // Any status not listed throws NoWhenBranchMatchedException; a null status is already rejected
    // by the check above.
    switch (sendingStatus) {
      case SUCCEEDED:
        return ChatMessageState.SENT;
      case PENDING:
      case NONE:
      case SCHEDULED:
        return ChatMessageState.PENDING;
      case FAILED:
      case CANCELED:
        return ChatMessageState.FAILED;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
