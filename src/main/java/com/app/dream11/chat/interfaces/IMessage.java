package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.sendbird.android.message.BaseMessage;

import o.LinkPreview;

/** A chat message as the app shows it, built from a chat server message. */
public interface IMessage {
  String getReadableTimestamp();

  void setReadableTimestamp(String readableTimestamp);

  long getMessageTimestamp();

  void setMessageTimestamp(long messageTimestamp);

  long getMessageId();

  void setMessageId(long messageId);

  String getCustomType();

  void setCustomType(String customType);

  String getData();

  void setData(String data);

  ReplyMessage getParentMessage();

  void setParentMessage(ReplyMessage parentMessage);

  BaseMessage getSendbirdBaseMessage();

  void setSendbirdBaseMessage(BaseMessage sendbirdBaseMessage);

  /** The reply preview that quotes this message, or null where it can't be quoted. */
  ReplyMessage convertToReplyMessage();

  ChatReactionData getReactionData(BaseMessage message);

  String getMessage();

  void setMessage(String message);

  String getSenderName();

  void setSenderName(String senderName);

  String getSenderId();

  void setSenderId(String senderId);

  String getSenderTeamName();

  void setSenderTeamName(String senderTeamName);

  /** The id that ties a pending send to the message the server echoes back. */
  String getLocalId();

  IChatUser getSender();

  void setSender(IChatUser sender);

  LinkPreview getLinkPreview();

  void setLinkPreview(LinkPreview linkPreview);

  ChatMessageState getMessageState();

  void setMessageState(ChatMessageState messageState);
}
