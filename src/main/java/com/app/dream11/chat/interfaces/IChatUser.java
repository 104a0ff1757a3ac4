package com.app.dream11.chat.interfaces;

/**
 * A chat user as the app shows it: ids and names from the chat server, the profile picture and
 * first name already decrypted, and whether it is the signed-in user.
 */
public interface IChatUser {
  String getUserId();

  /** The team name, which the chat server keeps as the user's nickname. */
  String getTeamName();

  /** The first name read from the user's metadata, or null. */
  String getName();

  String getProfilePicUrl();

  /** The profile picture url as stored on the chat server (encrypted). */
  String getEncryptedProfilePic();

  /** The user's metadata as stored on the chat server (encrypted). */
  String getEncryptedMetaData();

  boolean isCurrentUser();
}
