/*
 * Adapts a chat server message to IUnsupportedMessages so it can sit in the list as a placeholder.
 * The server message goes to the base class. This class adds the text and the other per-message
 * fields IMessage asks for, each a plain mutable field with a setter.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IUnsupportedMessages;
import com.sendbird.android.message.BaseMessage;

import o.LinkPreview;

/**
 * A chat server message of a type this app version can't show. It keeps the message's text and
 * timestamps; it has no sender details and is already delivered.
 */
public final class UnsupportedMessage extends BaseChatMessage implements IUnsupportedMessages {
  private String message;
  private String senderName;
  private String senderId;
  private String senderTeamName;
  /**
   * Sender, sender name, id and team name start null and stay so until their setters run, so
   * readers must allow null.
   */
  private IChatUser sender;
  private LinkPreview linkPreview;
  /**
   * Starts as SENT because the message already came from the server; setMessageState can still
   * change it.
   */
  private ChatMessageState messageState = ChatMessageState.SENT;

  public UnsupportedMessage(BaseMessage baseMessage) {
    super(baseMessage);
    // The text is copied once here. Later changes to baseMessage do not reach this field; only
    // setMessage changes it.
    this.message = baseMessage.getMessage();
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
  public String getSenderId() {
    return senderId;
  }

  @Override
  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  @Override
  public String getSenderTeamName() {
    return senderTeamName;
  }

  @Override
  public void setSenderTeamName(String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  /**
   * Returns an empty local id every time, whatever the server message holds.
   */
  @Override
  public String getLocalId() {
    return "";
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
  public LinkPreview getLinkPreview() {
    return linkPreview;
  }

  @Override
  public void setLinkPreview(LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override
  public ChatMessageState getMessageState() {
    return messageState;
  }

  @Override
  public void setMessageState(ChatMessageState messageState) {
    this.messageState = messageState;
  }
}
