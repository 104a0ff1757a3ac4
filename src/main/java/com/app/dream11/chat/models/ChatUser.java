package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatUserMetaDataKt;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.user.User;

/**
 * A chat server user as the app shows it. The name and picture are passed in already decrypted;
 * the team name is the user's nickname.
 */
public class ChatUser implements IChatUser {

  private final User user;
  private final String name;
  private final String imageUrl;
  private final boolean isCurrentUser;

  public ChatUser(User user, String name, String imageUrl, boolean isCurrentUser) {
    this.user = user;
    this.name = name;
    this.imageUrl = imageUrl;
    this.isCurrentUser = isCurrentUser;
  }

  @Override
  public String getUserId() {
    return user.getUserId();
  }

  @Override
  public String getTeamName() {
    return user.getNickname();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getProfilePicUrl() {
    return imageUrl;
  }

  @Override
  public String getEncryptedProfilePic() {
    return user.getProfileUrl();
  }

  @Override
  public String getEncryptedMetaData() {
    return ChatUserMetaDataKt.getUserMetaData(user);
  }

  @Override
  public boolean isCurrentUser() {
    return isCurrentUser;
  }
}
