/*
 * Wraps a chat SDK admin message together with a parsed admin template, exposing both through the
 * app's admin-template message interface. The constructor copies the message text and marks the
 * message as already sent. Sender fields and any link preview start empty and are filled later
 * through setters. The flags for push display and automatic contest cards are fixed at
 * construction.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.message.AdminMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o.LinkPreview;

public final class ChatTemplateAdminMessage extends BaseChatMessage implements IAdminTemplateMessage {

  /**
   * Template data supplied by the caller; the constructor rejects null, so it is always present.
   */
  private final AdminMessageTemplate adminMessageTemplateMessage;

  private final boolean shouldShowPush;

  private final boolean isAutomaticContestAdminMessage;

  private String message;

  private String senderName;

  private String senderId;

  private String senderTeamName;

  private final String localId;

  private IChatUser sender;

  private LinkPreview linkPreview;

  private ChatMessageState messageState;

  @Override
  public AdminMessageTemplate getAdminMessageTemplateMessage() {
    return this.adminMessageTemplateMessage;
  }

  @Override
  public boolean getShouldShowPush() {
    return this.shouldShowPush;
  }

  @Override
  public boolean isAutomaticContestAdminMessage() {
    return this.isAutomaticContestAdminMessage;
  }

  /**
   * The text is copied once from the admin message, and setMessage only replaces this copy.
   */
  public ChatTemplateAdminMessage(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, boolean isAutomaticContestAdminMessage) {
    super(message);
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(adminMessageTemplateMessage, "adminMessageTemplateMessage");
    this.adminMessageTemplateMessage = adminMessageTemplateMessage;
    this.shouldShowPush = shouldShowPush;
    this.isAutomaticContestAdminMessage = isAutomaticContestAdminMessage;
    this.message = message.getMessage();
    // The admin message is not read for a sender, so sender id, name and team name stay null until
    // a caller sets them.
    this.senderName = null;
    this.senderId = null;
    this.senderTeamName = null;
    // No request id is read, so every instance gets the same fixed local id rather than one per
    // send.
    this.localId = "";
    // Starts as SENT without consulting the message's sending status, unlike the text and file
    // wrappers.
    this.messageState = ChatMessageState.SENT;
  }

  // Default-arguments entry point: bit 8 of the mask selects false for isAutomaticContestAdminMessage.
  /** A template message that is not an automatic contest card. */
  public ChatTemplateAdminMessage(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush) {
    this(message, adminMessageTemplateMessage, shouldShowPush, false);
  }

  /**
   * For example, a mask of 9 has bit 8 set, so false is used whatever value is passed. A mask of 1
   * passes isAutomaticContestAdminMessage through unchanged. Other mask bits are ignored here.
   */
  public ChatTemplateAdminMessage(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, boolean isAutomaticContestAdminMessage, int defaultsMask, DefaultConstructorMarker marker) {
    this(message, adminMessageTemplateMessage, shouldShowPush, (defaultsMask & 8) != 0 ? false : isAutomaticContestAdminMessage);
  }

  @Override
  public String getMessage() {
    return this.message;
  }

  @Override
  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public String getSenderName() {
    return this.senderName;
  }

  @Override
  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  @Override
  public String getSenderId() {
    return this.senderId;
  }

  @Override
  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  @Override
  public String getSenderTeamName() {
    return this.senderTeamName;
  }

  @Override
  public void setSenderTeamName(String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  @Override
  public String getLocalId() {
    return this.localId;
  }

  @Override
  public IChatUser getSender() {
    return this.sender;
  }

  @Override
  public void setSender(IChatUser sender) {
    this.sender = sender;
  }

  @Override
  public LinkPreview getLinkPreview() {
    return this.linkPreview;
  }

  @Override
  public void setLinkPreview(LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override
  public ChatMessageState getMessageState() {
    return this.messageState;
  }

  @Override
  public void setMessageState(ChatMessageState chatMessageState) {
    // Rejects null, so the state always holds a ChatMessageState value.
    Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
    this.messageState = chatMessageState;
  }

}
