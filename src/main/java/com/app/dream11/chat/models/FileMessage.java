/*
 * Adapts a chat SDK file message into the app's file-message model. The constructor copies the
 * sender id and nickname from the SDK message's sender when one is present, and takes the request
 * id as the local id along with the file URL. It maps the SDK sending status to a ChatMessageState
 * through MessageRequestStateKt. The app-level sender and the reply parent come from the caller
 * and, like the text and URL, can be replaced by setters afterwards. GifStickerMediaMessage builds
 * on this constructor.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.sendbird.android.user.User;

import kotlin.jvm.internal.Intrinsics;

import o.LinkPreview;

public class FileMessage extends BaseChatMessage implements IFileMessage {

  private String message;

  private ReplyMessage parentMessage;

  private String senderName;

  private String senderId;

  private String senderTeamName;

  private final String localId;

  private IChatUser sender;

  private LinkPreview linkPreview;

  private String fileUrl;

  private ChatMessageState messageState;

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public ReplyMessage getParentMessage() {
    return parentMessage;
  }

  @Override
  public void setParentMessage(ReplyMessage replyMessage) {
    parentMessage = replyMessage;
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
  public LinkPreview getLinkPreview() {
    return linkPreview;
  }

  @Override
  public void setLinkPreview(LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override
  public String getFileUrl() {
    return fileUrl;
  }

  @Override
  public void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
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
   * message is the caller's text, not read from the file message, and may be null; messageSender
   * must be non-null.
   */
  public FileMessage(com.sendbird.android.message.FileMessage fileMessage, String message, IChatUser messageSender, ReplyMessage replyMessage) {
    super(fileMessage);
    Intrinsics.checkNotNullParameter(fileMessage, "fileMessage");
    Intrinsics.checkNotNullParameter(messageSender, "messageSender");
    this.message = message;
    parentMessage = replyMessage;
    sender = messageSender;
    // This local variable shadows the sender field, which already holds messageSender. A null SDK
    // sender leaves id, name and team name null.
    User sender = fileMessage.getSender();
    senderId = sender != null ? sender.getUserId() : null;
    User sender2 = fileMessage.getSender();
    senderName = sender2 != null ? sender2.getNickname() : null;
    User sender3 = fileMessage.getSender();
    // Team name is read from the nickname as well, so it starts equal to senderName.
    senderTeamName = sender3 != null ? sender3.getNickname() : null;
    localId = fileMessage.getRequestId();
    fileUrl = fileMessage.getUrl();
    messageState = MessageRequestStateKt.getMessageState(fileMessage, fileMessage.getSendingStatus());
  }

  @Override
  public boolean isImageFile() {
    // True only when the custom type is one of the two image types. A null custom type compares
    // unequal and yields false.
    return Intrinsics.areEqual("FILE_IMAGE", getCustomType()) || Intrinsics.areEqual("FILE_IMAGE_REPLY_MESSAGE", getCustomType());
  }

}
