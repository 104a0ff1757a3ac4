/*
 * An immutable record of a quoted message's sender, with four final fields set once by the
 * constructor. Metadata and picture are kept as encrypted text, the same form ChatUser returns
 * from getEncryptedMetaData and getEncryptedProfilePic.
 */
package com.app.dream11.chat.models;

/** The sender of a quoted message, as stored in the reply's JSON. */
public final class ReplyMessageSender {
  private final String userId;
  private final String teamName;
  private final String encryptedMetaData;
  private final String encryptedProfilePic;

  public ReplyMessageSender(String userId, String teamName, String encryptedMetaData, String encryptedProfilePic) {
    this.userId = userId;
    this.teamName = teamName;
    this.encryptedMetaData = encryptedMetaData;
    this.encryptedProfilePic = encryptedProfilePic;
  }

  public String getUserId() {
    return userId;
  }

  public String getTeamName() {
    return teamName;
  }

  public String getEncryptedMetaData() {
    return encryptedMetaData;
  }

  public String getEncryptedProfilePic() {
    return encryptedProfilePic;
  }
}
