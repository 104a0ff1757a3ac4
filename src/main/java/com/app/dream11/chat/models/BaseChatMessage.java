/*
 * Holds the fields shared by every chat message model built from a Sendbird BaseMessage. At
 * construction it copies the creation time, id, custom type and data out of the SDK message, and
 * keeps the SDK message itself. Subclasses supply the sender and message text through the IMessage
 * contract. convertToReplyMessage combines those with the stored fields to build a ReplyMessage
 * quote, and getReactionData turns any SDK message's reactions into ChatReactionData tagged with
 * the signed-in user's id.
 */
package com.app.dream11.chat.models;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.reaction.ChatReactionModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.Reaction;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;


import kotlin.collections.CollectionsKt;
import o.TimestampFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type Base chat message.
 */
public abstract class BaseChatMessage implements IMessage {

  /**
   * Display form of the creation time, computed once in the constructor; setting messageTimestamp
   * later does not refresh it, so both must be set together to stay in step.
   */
  private String readableTimestamp;
  private long messageTimestamp;
  private long messageId;
  private String customType;
  private String data;
  private ReplyMessage parentMessage;
  /**
   * Starts as the constructor argument and can be replaced or cleared through the setter, so
   * getSendbirdBaseMessage may return null.
   */
  private BaseMessage sendbirdBaseMessage;

  /**
   * Instantiates a new Base chat message.
   *
   * @param baseMessage the base message
   */
  public BaseChatMessage(BaseMessage baseMessage) {
    // Throws NullPointerException before any getter is called on a null argument.
    Intrinsics.checkNotNullParameter(baseMessage, "baseMessage");
    // createdAt is read twice: once formatted through TimestampFormatter for readableTimestamp,
    // and once kept raw in messageTimestamp.
    this.readableTimestamp = TimestampFormatter.formatTimestamp(baseMessage.getCreatedAt());
    this.messageTimestamp = baseMessage.getCreatedAt();
    this.messageId = baseMessage.getMessageId();
    this.customType = baseMessage.getCustomType();
    this.data = baseMessage.getData();
    this.sendbirdBaseMessage = baseMessage;
  }


  @NotNull
  @Override
  public String getReadableTimestamp() {
    return this.readableTimestamp;
  }

  @Override
  public void setReadableTimestamp(@NotNull String readableTimestamp) {
    this.readableTimestamp = readableTimestamp;
  }

  @Override
  public long getMessageTimestamp() {
    return this.messageTimestamp;
  }

  @Override
  public void setMessageTimestamp(long messageTimestamp) {
    this.messageTimestamp = messageTimestamp;
  }

  @Override
  public long getMessageId() {
    return this.messageId;
  }

  @Override
  public void setMessageId(long messageId) {
    this.messageId = messageId;
  }

  @NotNull
  @Override
  public String getCustomType() {
    return this.customType;
  }

  @Override
  public void setCustomType(@NotNull String customType) {
    // Passing null throws NullPointerException instead of storing it, which keeps the @NotNull
    // getter honest; setData below does the same.
    Intrinsics.checkNotNullParameter(customType, "<set-?>");
    this.customType = customType;
  }

  @NotNull
  @Override
  public String getData() {
    return this.data;
  }

  @Override
  public void setData(@NotNull String data) {
    Intrinsics.checkNotNullParameter(data, "<set-?>");
    this.data = data;
  }

  @Nullable
  @Override
  public ReplyMessage getParentMessage() {
    return this.parentMessage;
  }

  @Override
  public void setParentMessage(@Nullable ReplyMessage parentMessage) {
    this.parentMessage = parentMessage;
  }

  @Nullable
  @Override
  public BaseMessage getSendbirdBaseMessage() {
    return this.sendbirdBaseMessage;
  }

  @Override
  public void setSendbirdBaseMessage(@Nullable BaseMessage sendbirdBaseMessage) {
    this.sendbirdBaseMessage = sendbirdBaseMessage;
  }

  /**
   * Builds a quoted copy of this message for replies. Only text and file messages qualify. Any
   * other kind, a message with no sender, or any exception while reading fields yields null rather
   * than a partial reply.
   */
  @Nullable
  @Override
  public ReplyMessage convertToReplyMessage() {
    if (!(this instanceof ITextMessage) && !(this instanceof IFileMessage)) {
      return null;
    } else {
      try {
        IChatUser iChatUser = this.getSender();
        if (iChatUser == null) {
          return null;
        }

        String customType = this.getCustomType();
        long messageId = this.getMessageId();
        long messageTimestamp = this.getMessageTimestamp();
        String message = this.getMessage();
        String mediaType = null;
        String mediaUrl = null;
        String mediaId = null;
        // GIF or sticker media takes precedence: if this also implements IFileMessage, the file
        // URL is not used. A plain file message fills only mediaUrl, leaving mediaType and mediaId
        // null.
        if (this instanceof IGifStickerMediaMessage) {
          mediaType = ((IGifStickerMediaMessage) this).getMediaType();
          mediaId = ((IGifStickerMediaMessage) this).getMediaId();
          mediaUrl = ((IGifStickerMediaMessage) this).getMediaUrl();
        } else {
          IFileMessage iFileMessage;
          if (this instanceof IFileMessage) {
            iFileMessage = (IFileMessage) this;
          } else {
            iFileMessage = null;
          }
          if (iFileMessage != null) {
            mediaUrl = iFileMessage.getFileUrl();
          }
        }

        // A missing user id or team name becomes an empty string, so ReplyMessageSender always
        // gets non-null text; the encrypted metadata and profile picture may still be null.
        String userId;
        if (iChatUser == null || (userId = iChatUser.getUserId()) == null) {
          userId = "";
        }

        String teamName = iChatUser != null ? iChatUser.getTeamName() : null;
        if (teamName == null) {
          teamName = "";
        }

        ReplyMessageSender replySender = new ReplyMessageSender(userId, teamName,
            iChatUser != null ? iChatUser.getEncryptedMetaData() : null,
            iChatUser != null ? iChatUser.getEncryptedProfilePic() : null);

        return new ReplyMessage(1, customType, message, mediaUrl, messageId, messageTimestamp, replySender, mediaType,
            mediaId);
      } catch (Exception e) {
        return null;
      }
    }
  }

  /**
   * Converts the reactions on the given SDK message, which need not be this one, into
   * ChatReactionData. Returns null when the message is null or its reaction list is null or empty.
   */
  @Nullable
  @Override
  public ChatReactionData getReactionData(@Nullable BaseMessage iMessage) {
    ChatReactionData iChatReactionData = null;
    if (iMessage != null) {
      List<Reaction> it = iMessage.getReactions();

      if (it != null && !it.isEmpty()) {
        // Because the reactions are a collection, collectionSizeOrDefault returns their size, so
        // the list is presized. Each Reaction maps to one ChatReactionModel of its key and user
        // ids, in SDK order.
        List<ChatReactionModel> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (Reaction reaction : it) {
          list.add(new ChatReactionModel(reaction.getKey(), reaction.getUserIds()));
        }
        // The attached user id is null whenever SendbirdChat.getCurrentUser() returns null.
        User currentUser = SendbirdChat.getCurrentUser();
        iChatReactionData = new ChatReactionData(list, currentUser != null ? currentUser.getUserId() : null);
      }
    }

    return iChatReactionData;
  }
}
