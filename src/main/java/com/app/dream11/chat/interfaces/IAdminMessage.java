package com.app.dream11.chat.interfaces;

/**
 * A message the chat server posts (joins, leaves, admin changes). The type is 1 for a join or a
 * promotion, -1 for a leave or a demotion, and 0 otherwise.
 */
public interface IAdminMessage extends IMessage {
  int getMessageType();

  void setMessageType(int messageType);
}
