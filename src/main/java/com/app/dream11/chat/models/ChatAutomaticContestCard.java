/*
 * Wraps a Sendbird admin message that carries an automatic contest card. It pairs the message with
 * its parsed template, the ChatContestCard, and a function that maps that card to an observable of
 * DynamicContestChatCardQuery data. The function is only stored and handed out by
 * getQueryObservable; it is never called here. Sender, link preview, text and state can change
 * through setters, while the template, card, push flag and query function are fixed at
 * construction.
 */
package com.app.dream11.chat.models;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.chat.interfaces.IAutomaticContestCard;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.AdminMessage;

import o.LinkPreview;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

/**
 * The type Chat automatic contest card.
 */
public final class ChatAutomaticContestCard extends BaseChatMessage implements IAutomaticContestCard {
  /**
   * Set once from a null-checked constructor argument, so getAdminMessageTemplateMessage never
   * returns null.
   */
  @NonNull
  private final AdminMessageTemplate adminMessageTemplateMessage;
  private final boolean shouldShowPush;
  @NonNull
  private final ChatContestCard contestCard;
  @NonNull
  private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;
  /**
   * Set to true in the constructor and never changed, so isAutomaticContestAdminMessage always
   * returns true for this class.
   */
  private final boolean isAutomaticContestAdminMessage;
  @Nullable
  private String message;
  @Nullable
  private String senderName;
  @Nullable
  private String senderId;
  @Nullable
  private String senderTeamName;
  /**
   * Always empty: these cards have no local id.
   */
  @NonNull
  private final String localId = "";
  @Nullable
  private IChatUser sender;
  @Nullable
  private LinkPreview linkPreview;
  /**
   * Starts at SENT; only setMessageState changes it, and that setter rejects null.
   */
  private ChatMessageState messageState = ChatMessageState.SENT;
  /**
   * Instantiates a new Chat automatic contest card.
   *
   * @param message                   the message
   * @param adminMessageTemplateMessage the admin message template message
   * @param shouldShowPush              the should show push
   * @param contestCard                 the contest card
   * @param queryObservable             the query observable
   */
  public ChatAutomaticContestCard(
      @NonNull AdminMessage message,
      @NonNull AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush,
      @NonNull ChatContestCard contestCard,
      @NonNull Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
    // The base constructor copies the id, timestamps, custom type and data from the admin message,
    // so they need no handling here.
    super(message);
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(adminMessageTemplateMessage, "adminMessageTemplateMessage");
    Intrinsics.checkNotNullParameter(contestCard, "contestCard");
    Intrinsics.checkNotNullParameter(queryObservable, "queryObservable");
    this.adminMessageTemplateMessage = adminMessageTemplateMessage;
    this.shouldShowPush = shouldShowPush;
    this.contestCard = contestCard;
    // The wildcard type is cast through the raw type so the field can keep the exact generic type.
    // Callers must pass an observable that actually produces ChatContestCard and Observable
    // values.
    this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
    this.isAutomaticContestAdminMessage = true;
    // Starts from the admin message's own text; unlike ChatAdminMessage, the data field is not
    // parsed into a new sentence.
    this.message=message.getMessage();
  }


  @NonNull
  @Override
  public AdminMessageTemplate getAdminMessageTemplateMessage() {
    return this.adminMessageTemplateMessage;
  }

  @NonNull
  @Override
  public ChatContestCard getContestCard() {
    return this.contestCard;
  }

  @Override
  public boolean getShouldShowPush() {
    return this.shouldShowPush;
  }

  /**
   * Returns the stored function without applying it, so no query runs until a caller invokes it
   * with a card.
   */
  @NonNull
  @Override
  public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }

  @Override
  public boolean isAutomaticContestAdminMessage() {
    return this.isAutomaticContestAdminMessage;
  }

  @Nullable
  @Override
  public String getMessage() {
    return this.message;
  }

  @Override
  public void setMessage(@Nullable String message) {
    this.message = message;
  }

  @Nullable
  @Override
  public String getSenderName() {
    return this.senderName;
  }

  @Override
  public void setSenderName(@Nullable String senderName) {
    this.senderName = senderName;
  }

  @Nullable
  @Override
  public String getSenderId() {
    return this.senderId;
  }

  @Override
  public void setSenderId(@Nullable String senderId) {
    this.senderId = senderId;
  }

  @Nullable
  @Override
  public String getSenderTeamName() {
    return this.senderTeamName;
  }

  @Override
  public void setSenderTeamName(@Nullable String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  @NonNull
  @Override
  public String getLocalId() {
    return this.localId;
  }

  @Nullable
  @Override
  public IChatUser getSender() {
    return this.sender;
  }

  @Override
  public void setSender(@Nullable IChatUser sender) {
    this.sender = sender;
  }

  @Nullable
  @Override
  public LinkPreview getLinkPreview() {
    return this.linkPreview;
  }

  @Override
  public void setLinkPreview(@Nullable LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override
  public ChatMessageState getMessageState() {
    return this.messageState;
  }

  @Override
  public void setMessageState(@NonNull ChatMessageState messageState) {
    Intrinsics.checkNotNullParameter(messageState, "<set-?>");
    this.messageState = messageState;
  }

}
