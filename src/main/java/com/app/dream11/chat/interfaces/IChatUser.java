package com.app.dream11.chat.interfaces;

/**
 * A chat user as the app shows it: ids and names from the chat server, the profile picture and
 * first name already decrypted, and whether it is the signed-in user. A user of whom nothing is
 * known (the automation mock's fallback) answers null for each and is not the signed-in user.
 */
public interface IChatUser {
  default String getUserId() {
    return null;
  }

  /** The team name, which the chat server keeps as the user's nickname. */
  default String getTeamName() {
    return null;
  }

  /** The first name read from the user's metadata, or null. */
  default String getName() {
    return null;
  }

  default String getProfilePicUrl() {
    return null;
  }

  /** The profile picture url as stored on the chat server (encrypted). */
  default String getEncryptedProfilePic() {
    return null;
  }

  /** The user's metadata as stored on the chat server (encrypted). */
  default String getEncryptedMetaData() {
    return null;
  }

  default boolean isCurrentUser() {
    return false;
  }

  /** The user's account id: the chat user id read as a number, -1 when it isn't one. */
  default int getDream11UserId() {
    String id = getUserId();
    try {
      return id == null ? -1 : Integer.parseInt(id);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
