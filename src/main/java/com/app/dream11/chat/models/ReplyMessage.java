/*
 * Every field but one is final and set by the constructor. The exception is the support flag,
 * which is mutable through its setter and marked transient.
 */
package com.app.dream11.chat.models;

/**
 * The quoted message a reply carries in its data, serialised as JSON (version 1). Whether the
 * quoted message's type is one the app can show is worked out after reading, so it is not stored.
 */
public final class ReplyMessage {
  private final int version;
  private final String customType;
  private final String message;
  private final String mediaUrl;
  /**
   * onReplyMessageClicked in BaseChatWindowPresenter passes messageTimestamp to
   * loadParentMessagePage, which finds the quoted message in the list or loads the page around it.
   */
  private final long messageId;
  private final long messageTimestamp;
  private final ReplyMessageSender senderReply;
  private final String mediaType;
  private final String mediaId;
  /**
   * Being transient, this flag is left out of Java serialisation. Its starting value of true holds
   * only for objects built through this class's constructor; after that it changes only through
   * setSupportedReplyMessage.
   */
  private transient boolean isSupportedReplyMessage = true;

  public ReplyMessage(int version, String customType, String message, String mediaUrl, long messageId,
      long messageTimestamp, ReplyMessageSender senderReply, String mediaType, String mediaId) {
    this.version = version;
    this.customType = customType;
    this.message = message;
    this.mediaUrl = mediaUrl;
    this.messageId = messageId;
    this.messageTimestamp = messageTimestamp;
    this.senderReply = senderReply;
    this.mediaType = mediaType;
    this.mediaId = mediaId;
  }

  /**
   * The version is stored as given; nothing here checks it or branches on it.
   */
  public int getVersion() {
    return version;
  }

  public String getCustomType() {
    return customType;
  }

  public String getMessage() {
    return message;
  }

  public String getMediaUrl() {
    return mediaUrl;
  }

  public long getMessageId() {
    return messageId;
  }

  public long getMessageTimestamp() {
    return messageTimestamp;
  }

  public ReplyMessageSender getSenderReply() {
    return senderReply;
  }

  public String getMediaType() {
    return mediaType;
  }

  public String getMediaId() {
    return mediaId;
  }

  public boolean isSupportedReplyMessage() {
    return isSupportedReplyMessage;
  }

  public void setSupportedReplyMessage(boolean supportedReplyMessage) {
    this.isSupportedReplyMessage = supportedReplyMessage;
  }
}
