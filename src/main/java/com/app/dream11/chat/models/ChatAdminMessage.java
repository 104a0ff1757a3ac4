/*
 * Turns a Sendbird admin message into a chat model whose display text and join/leave direction
 * come from the JSON in the message's data field. The constructor reads type, reason and a users
 * array. It sets messageType to 1 for joins and promotions, or -1 for leaves and demotions. It
 * then rewrites the text into a short sentence naming the first listed user, or "You" for the
 * signed-in user. Sender fields start null and are filled only through setters.
 */
package com.app.dream11.chat.models;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.chat.interfaces.IAdminMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.user.User;


import o.LinkPreview;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The type Chat admin message.
 */
public final class ChatAdminMessage extends BaseChatMessage implements IAdminMessage {

  /**
   * Starts at SENT; only setMessageState changes it, and that setter rejects null.
   */
  private ChatMessageState messageState = ChatMessageState.SENT;
  @Nullable
  private String message;
  @Nullable
  private String senderName;
  @Nullable
  private String senderId;
  @Nullable
  private String senderTeamName;
  /**
   * Always empty: this model has no local id.
   */
  @NonNull
  private final String localId = "";
  @Nullable
  private IChatUser sender;
  @Nullable
  private LinkPreview linkPreview;
  /**
   * 1 for a join or promotion to operator, -1 for a leave or demotion, and left at 0 for any other
   * type.
   */
  private int messageType;

  /**
   * Instantiates a new Chat admin message.
   *
   * @param adminMessage the admin message
   */
  public ChatAdminMessage(AdminMessage adminMessage) {
    super(adminMessage);
    Intrinsics.checkNotNullParameter(adminMessage, "adminMessage");
    // The raw SDK text is stored first, so it remains whenever the data matches no case handled
    // below.
    this.message = adminMessage.getMessage();

    try {
      JSONObject data = new JSONObject(adminMessage.getData());
      String type = data.optString("type", "");
      String reason = data.optString("reason", "");

      // && binds tighter than ||, so this reads as USER_JOIN, or USER_ROLE_CHANGE with reason
      // USER_TO_OPERATOR; the else-if mirrors it for USER_LEAVE and OPERATOR_TO_USER. The type is
      // set before the users array is parsed, so it is kept even if that parsing throws.
      if (Intrinsics.areEqual(type, "USER_JOIN") || (Intrinsics.areEqual(type, "USER_ROLE_CHANGE")) && Intrinsics.areEqual(reason, "USER_TO_OPERATOR")) {
        setMessageType(1);
      } else if (Intrinsics.areEqual(type, "USER_LEAVE") || Intrinsics.areEqual(type, "USER_ROLE_CHANGE") && (Intrinsics.areEqual(reason, "OPERATOR_TO_USER"))) {
        setMessageType(-1);
      }

      if (data.has("users")) {
        JSONArray jsonArray = data.getJSONArray("users");
        if (jsonArray.length() > 0) {
          // The first user's nickname is the name used in every sentence; getString throws if it
          // is missing, which sends control to the catch.
          JSONObject jsonObject = new JSONObject(data.getJSONArray("users").get(0).toString());
          String otherUserName = jsonObject.getString("nickname");
          boolean isCurrentUserInvolved = false;

          // Sets isCurrentUserInvolved when any listed user_id equals the signed-in user's id,
          // stopping at the first match; with no signed-in user it stays false.
          for (int i = 0, size = jsonArray.length(); i < size; i++) {
            JSONObject jsonObject2 = new JSONObject(data.getJSONArray("users").get(i).toString());
            String userId = jsonObject2.getString("user_id");
            if (SendbirdChat.getCurrentUser() != null) {
              User currentUser = SendbirdChat.getCurrentUser();
              if (Intrinsics.areEqual(currentUser != null ? currentUser.getUserId() : null, userId)) {
                isCurrentUserInvolved = true;
                break;
              }
            }
          }
          // Role changes and leaves are rewritten only when exactly one user is listed; for other
          // counts, and for unrecognised types, the SDK text stays.
          if (Intrinsics.areEqual(type, "USER_ROLE_CHANGE") && jsonArray.length() == 1) {
            if (Intrinsics.areEqual(reason, "USER_TO_OPERATOR")) {
              setMessage(otherUserName + " is now a group admin");
            } else if (Intrinsics.areEqual(reason, "OPERATOR_TO_USER")) {
              setMessage(otherUserName + " is no longer a group admin");
            }
          } else if (Intrinsics.areEqual(type, "USER_JOIN")) {
            // "You" replaces the first nickname whenever the signed-in user appears anywhere in
            // the users array.
            if (isCurrentUserInvolved) {
              otherUserName = "You";
            }
            // Join text by count: 1 user gives "X joined", 2 gives "X and 1 other joined", and 4
            // gives "X and 3 others joined", because length - 2 >= 1 holds from 3 users up.
            if (jsonArray.length() == 1) {
              setMessage(otherUserName + " joined");
            } else if (jsonArray.length() - 2 >= 1) {
              setMessage(otherUserName + " and " + (jsonArray.length() - 1) + " others joined");
            } else {
              setMessage(otherUserName + " and 1 other joined");
            }
          } else if (Intrinsics.areEqual(type, "USER_LEAVE") && jsonArray.length() == 1) {
            if (isCurrentUserInvolved) {
              setMessage("You left");
            } else {
              setMessage(otherUserName + " left");
            }
          }
        }
      }
    } catch (Exception e) {
      // A JSON failure, such as data that is not a JSON object or a user entry without nickname or
      // user_id, restores the SDK text. messageType keeps whatever was set before the failure.
      setMessage(adminMessage.getMessage());
    }
  }

  @NonNull
  @Override
  public ChatMessageState getMessageState() {
    return this.messageState;
  }

  @Override
  public void setMessageState(@NonNull ChatMessageState chatMessageState) {
    Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
    this.messageState = chatMessageState;
  }

  @Nullable
  @Override
  public String getMessage() {
    return this.message;
  }

  @Override
  public void setMessage(@Nullable String message) {
    this.message = message;
  }

  @Nullable
  @Override
  public String getSenderName() {
    return this.senderName;
  }

  @Override
  public void setSenderName(@Nullable String senderName) {
    this.senderName = senderName;
  }

  @Nullable
  @Override
  public String getSenderId() {
    return this.senderId;
  }

  @Override
  public void setSenderId(@Nullable String senderId) {
    this.senderId = senderId;
  }

  @Nullable
  @Override
  public String getSenderTeamName() {
    return this.senderTeamName;
  }

  @Override
  public void setSenderTeamName(@Nullable String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  @NonNull
  @Override
  public String getLocalId() {
    return this.localId;
  }

  @Nullable
  @Override
  public IChatUser getSender() {
    return this.sender;
  }

  @Override
  public void setSender(@Nullable IChatUser sender) {
    this.sender = sender;
  }

  @Nullable
  @Override
  public LinkPreview getLinkPreview() {
    return this.linkPreview;
  }

  @Override
  public void setLinkPreview(@Nullable LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override
  public int getMessageType() {
    return this.messageType;
  }

  @Override
  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }

}
