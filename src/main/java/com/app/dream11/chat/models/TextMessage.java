/*
 * Adapts a chat SDK user message into the app's text-message model. The constructor copies the
 * text, sender id and nickname from the SDK message and takes the request id as the local id. It
 * maps the sending status to a ChatMessageState through MessageRequestStateKt. The app-level
 * sender, link preview and reply parent come from the caller. All of these except the local id can
 * be replaced later through setters.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import kotlin.jvm.internal.Intrinsics;

import o.LinkPreview;

public class TextMessage extends BaseChatMessage implements ITextMessage {

  private IChatUser sender;

  private String senderId;

  private String message;

  private String senderName;

  private String senderTeamName;

  private final String localId;

  private ReplyMessage parentMessage;

  private LinkPreview linkPreview;

  private ChatMessageState messageState;

  @Override
  public LinkPreview getLinkPreview() {
    return linkPreview;
  }

  @Override
  public void setLinkPreview(LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override
  public ReplyMessage getParentMessage() {
    return parentMessage;
  }

  @Override
  public void setParentMessage(ReplyMessage replyMessage) {
    this.parentMessage = replyMessage;
  }

  @Override
  public IChatUser getSender() {
    return sender;
  }

  @Override
  public void setSender(IChatUser sender) {
    this.sender = sender;
  }

  @Override
  public String getSenderId() {
    return senderId;
  }

  @Override
  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public String getSenderName() {
    return senderName;
  }

  @Override
  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  @Override
  public String getSenderTeamName() {
    return senderTeamName;
  }

  @Override
  public void setSenderTeamName(String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  @Override
  public String getLocalId() {
    return localId;
  }

  @Override
  public ChatMessageState getMessageState() {
    return messageState;
  }

  @Override
  public void setMessageState(ChatMessageState chatMessageState) {
    Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
    this.messageState = chatMessageState;
  }

  /**
   * linkPreview and replyMessage may be null; userMessage and messageSender are checked and must
   * be non-null.
   */
  public TextMessage(UserMessage userMessage, IChatUser messageSender, LinkPreview linkPreview, ReplyMessage replyMessage) {
    super(userMessage);
    Intrinsics.checkNotNullParameter(userMessage, "userMessage");
    Intrinsics.checkNotNullParameter(messageSender, "messageSender");
    this.linkPreview = linkPreview;
    this.parentMessage = replyMessage;
    this.sender = messageSender;
    // This local variable shadows the sender field, which already holds messageSender. A null SDK
    // sender leaves sender id, name and team name null.
    User sender = userMessage.getSender();
    senderId = sender != null ? sender.getUserId() : null;
    message = userMessage.getMessage();
    User sender2 = userMessage.getSender();
    senderName = sender2 != null ? sender2.getNickname() : null;
    User sender3 = userMessage.getSender();
    // Team name also comes from the nickname, so it starts equal to senderName.
    senderTeamName = sender3 != null ? sender3.getNickname() : null;
    localId = userMessage.getRequestId();
    // The state is derived once here; within this class it changes afterwards only through
    // setMessageState.
    messageState = MessageRequestStateKt.getMessageState(userMessage, userMessage.getSendingStatus());
  }

}
