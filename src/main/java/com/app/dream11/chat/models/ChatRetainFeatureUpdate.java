/*
 * Carries the details of a chat to retain as a feature update tagged with the CURRENT_RETAIN_CHAT
 * event type. It holds the channel URL, chat type and source, which must be non-null, plus an
 * optional profile picture.
 */
package com.app.dream11.chat.models;

import com.app.dream11.core.event.EventType;
import com.app.dream11.model.FeatureUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRetainFeatureUpdate extends FeatureUpdate {

  private final String channelUrl;
  private final String profilePic;
  private final String chatType;
  private final String source;

  /**
   * The event type is fixed by the superclass call. profilePic is the only argument not
   * null-checked, so it may be null.
   */
  public ChatRetainFeatureUpdate(String channelUrl, String profilePic, String chatType, String source) {
    super(EventType.CURRENT_RETAIN_CHAT);
    Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
    Intrinsics.checkNotNullParameter(chatType, "chatType");
    Intrinsics.checkNotNullParameter(source, "source");
    this.channelUrl = channelUrl;
    this.profilePic = profilePic;
    this.chatType = chatType;
    this.source = source;
  }

  public final String getChannelUrl() {
    return channelUrl;
  }

  public final String getProfilePic() {
    return profilePic;
  }

  public final String getChatType() {
    return chatType;
  }

  public final String getSource() {
    return source;
  }

}
