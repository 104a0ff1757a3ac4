package com.app.dream11.chat.interfaces;

/** A channel member: a chat user with its admin flag and membership state. */
public interface IGroupUser extends IChatUser {
  boolean isAdmin();

  void setAdmin(boolean isAdmin);

  boolean getHasMemberJoined();

  boolean isMemberInvited();
}
