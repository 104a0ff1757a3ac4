package com.app.dream11.chat.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import o.Checks;
import o.QueryObservable;
import o.QueryResponse;

/**
 * The type Chat contest card message.
 */
public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
  /**
   * The contest card may be null, so callers must check it before use.
   */
  @Nullable
  private final ChatContestCard contestCard;
  @NonNull
  private final QueryObservable<ChatContestCard, QueryResponse<DynamicContestChatCardQuery.Data>> queryObservable;

  /**
   * Instantiates a new Chat contest card message.
   *
   * @param message       the message
   * @param sender        the sender
   * @param parentMessage the parent message
   * @param contestCard   the contest card
   * @param queryObservable the query observable
   */
  public ChatContestCardMessage(
          @NonNull UserMessage message,
          @NonNull IChatUser sender,
          @Nullable ReplyMessage parentMessage,
          @Nullable ChatContestCard contestCard,
          @NonNull QueryObservable<? super ChatContestCard, ? extends QueryResponse<DynamicContestChatCardQuery.Data>> queryObservable) {
    // The third argument passed to TextMessage is always null here.
    super(message, sender, null, parentMessage);
    Checks.requireParam(message, "message");
    Checks.requireParam(sender, "sender");
    Checks.requireParam(queryObservable, "queryObservable");
    this.contestCard = contestCard;
    // The wildcard-typed argument is cast through the raw type to the exact generic type of the
    // field. The caller must pass a matching observable.
    this.queryObservable = (QueryObservable<ChatContestCard, QueryResponse<DynamicContestChatCardQuery.Data>>) (QueryObservable) queryObservable;
  }

  @Nullable
  @Override
  public ChatContestCard getContestCard() {
    return this.contestCard;
  }

  @NonNull
  @Override
  public QueryObservable<ChatContestCard, QueryResponse<DynamicContestChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }

}
