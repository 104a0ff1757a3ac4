/*
 * Models a user-sent text message that carries a contest card. It reuses TextMessage for the
 * message fields and adds the card, plus a function that maps a card to an observable of
 * DynamicContestChatCardQuery data. Both are fixed at construction; the card may be null but the
 * query function may not.
 */
package com.app.dream11.chat.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

/**
 * The type Chat contest card message.
 */
public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
  @Nullable
  private final ChatContestCard contestCard;
  @NonNull
  private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;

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
          @NonNull Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
    // The third TextMessage argument is null for every contest card message, and the reply parent
    // is passed through unchanged.
    super(message, sender, null, parentMessage);
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(sender, "sender");
    Intrinsics.checkNotNullParameter(queryObservable, "queryObservable");
    this.contestCard = contestCard;
    // Same raw-type cast as the automatic contest card: the wildcard parameter is narrowed to the
    // exact generic type, so the function passed in must really accept a ChatContestCard.
    this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
  }

  @Nullable
  @Override
  public ChatContestCard getContestCard() {
    return this.contestCard;
  }

  @NonNull
  @Override
  public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }

}
