/*
 * Extends the file-message model with GIF or sticker media details: id, type, URL and pixel
 * dimensions, all fixed at construction. The parent constructor runs first, so the file-message
 * fields are filled before the media ones.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;

import kotlin.jvm.internal.Intrinsics;

public final class GifStickerMediaMessage extends FileMessage implements IGifStickerMediaMessage {

  private final String mediaId;

  private final String mediaType;

  private final String mediaUrl;

  private final int height;

  private final int width;

  @Override
  public String getMediaId() {
    return this.mediaId;
  }

  @Override
  public int getHeight() {
    return this.height;
  }

  @Override
  public String getMediaType() {
    return this.mediaType;
  }

  @Override
  public String getMediaUrl() {
    return this.mediaUrl;
  }

  @Override
  public int getWidth() {
    return this.width;
  }

  @Override
  public float getAspectRatio() {
    float width = getWidth();
    float height = getHeight();
    // Returns width over height, or 0 when either is zero or negative, which avoids dividing by
    // zero. For example, 480 by 270 gives about 1.78, and 480 by 0 gives 0.
    return (width <= 0.0f || height <= 0.0f) ? 0.0f : width / height;
  }

  /**
   * Height comes before width in the parameters.
   */
  public GifStickerMediaMessage(com.sendbird.android.message.FileMessage fileMessage, String messageText, IChatUser messageSender, ReplyMessage replyMessage, String mediaId, String mediaType, String mediaUrl, int height, int width) {
    super(fileMessage, messageText, messageSender, replyMessage);
    Intrinsics.checkNotNullParameter(fileMessage, "message");
    Intrinsics.checkNotNullParameter(messageSender, "sender");
    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    Intrinsics.checkNotNullParameter(mediaType, "mediaType");
    Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
    this.mediaId = mediaId;
    this.mediaType = mediaType;
    this.mediaUrl = mediaUrl;
    this.height = height;
    this.width = width;
  }

}
