/*
 * Builds a ChatNotificationModel in one of two ways: from a chat push payload parsed as JSON, or
 * from live channel and message objects. Both paths fill a ChatChannelInfo and a ChatMessageInfo,
 * and attach a ChatSenderInfo only when there is a sender to describe. Missing text fields become
 * empty strings so the non-null checks in the model classes pass. The JSON path needs a "channel"
 * object, and any exception it throws reaches the caller unchecked.
 */
package com.app.dream11.chat;

import android.content.Context;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import kotlin.jvm.internal.Intrinsics;
import shared.Device;
import shared.DeviceLoader;

import org.json.JSONObject;

public final class ChatNotificationModelKt {
    /**
     * Expects a payload with a required "channel" object, an optional "sender" object and
     * top-level message fields. getJSONObject throws JSONException when "channel" is absent or is
     * not an object, and the catch below rethrows it.
     */
    public static final ChatNotificationModel mapToChatNotificationModel(JSONObject jsonObject) {
        try {
            Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
            JSONObject channelJson = jsonObject.getJSONObject("channel");
            // Absent channel fields fall back to "", so a payload with only a channel_url still
            // yields a full ChatChannelInfo.
            String channelUrl = channelJson.optString("channel_url", "");
            Intrinsics.checkExpressionValueIsNotNull(channelUrl, "chatChannelInfoJsonObjec…String(\"channel_url\", \"\")");
            String channelName = channelJson.optString("name", "");
            Intrinsics.checkExpressionValueIsNotNull(channelName, "chatChannelInfoJsonObject.optString(\"name\", \"\")");
            // The overload without a default also returns "" for an absent key in Android's
            // org.json.
            String channelType = channelJson.optString("custom_type");
            Intrinsics.checkExpressionValueIsNotNull(channelType, "chatChannelInfoJsonObject.optString(\"custom_type\")");
            String coverImageUrl = channelJson.optString("cover_img_url", "");
            Intrinsics.checkExpressionValueIsNotNull(coverImageUrl, "chatChannelInfoJsonObjec…ring(\"cover_img_url\", \"\")");
            ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelUrl, channelName, channelType, coverImageUrl);
            // optJSONObject gives null when "sender" is missing or is not an object, and
            // chatSenderInfo then stays null.
            JSONObject senderJson = jsonObject.optJSONObject("sender");
            ChatSenderInfo chatSenderInfo = null;
            if (senderJson != null) {
                String profileUrl = senderJson.optString("profile_url", "");
                // The raw profile_url is decrypted by the device before use. A null result
                // becomes "" so ChatSenderInfo's non-null check passes.
                Device instance = DeviceLoader.load((Context) DreamApplication.getInstance());
                String resolvedProfileUrl = instance.decrypt(profileUrl);
                String senderId = senderJson.optString("id", "");
                Intrinsics.checkExpressionValueIsNotNull(senderId, "it.optString(\"id\", \"\")");
                String senderName = senderJson.optString("name", "");
                Intrinsics.checkExpressionValueIsNotNull(senderName, "it.optString(\"name\", \"\")");
                if (resolvedProfileUrl == null) {
                    resolvedProfileUrl = "";
                }
                chatSenderInfo = new ChatSenderInfo(senderId, senderName, resolvedProfileUrl);
            }
            // This custom_type is the message's own and is separate from the channel's custom_type
            // read above.
            String messageId = jsonObject.optString("message_id");
            Intrinsics.checkExpressionValueIsNotNull(messageId, "jsonObject.optString(\"message_id\")");
            String message = jsonObject.optString("message");
            Intrinsics.checkExpressionValueIsNotNull(message, "jsonObject.optString(\"message\")");
            String customType = jsonObject.optString("custom_type", "");
            Intrinsics.checkExpressionValueIsNotNull(customType, "jsonObject.optString(\"custom_type\", \"\")");
            String data = jsonObject.optString("data", "");
            Intrinsics.checkExpressionValueIsNotNull(data, "jsonObject.optString(\"data\", \"\")");
            // Example: {"channel":{"channel_url":"c1"},"message_id":"42","message":"hi"} yields
            // channel ("c1","","","") and message ("42","hi","","",null).
            return new ChatNotificationModel(chatChannelInfo, new ChatMessageInfo(messageId, message, customType, data, chatSenderInfo));
        } catch (Throwable throwable) {
            // sneakyThrow throws and never returns; the throw keyword here only gives the compiler
            // a terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps live SDK objects instead of JSON. The channel values are passed through unchanged, so
     * they must already be non-null.
     */
    public static final ChatNotificationModel mapToChatNotificationModel(IChatChannel channelInfo, IMessage message) {
        Intrinsics.checkParameterIsNotNull(channelInfo, "channelInfo");
        Intrinsics.checkParameterIsNotNull(message, "message");
        ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelInfo.getChannelUrl(), channelInfo.getChannelName(), channelInfo.getChannelType(), channelInfo.getChannelProfileUrl());
        IChatUser sender = message.getSender();
        ChatSenderInfo chatSenderInfo = null;
        String messageText = "";
        // Admin template messages, and messages without a sender, keep a null sender.
        if (!(message instanceof IAdminTemplateMessage) && sender != null) {
            // Only the profile picture gets a fallback, so a null userId or teamName makes the
            // ChatSenderInfo constructor throw.
            String userId = sender.getUserId();
            String teamName = sender.getTeamName();
            String profilePicUrl = sender.getProfilePicUrl();
            if (profilePicUrl == null) {
                profilePicUrl = "";
            }
            chatSenderInfo = new ChatSenderInfo(userId, teamName, profilePicUrl);
        }
        long messageId = message.getMessageId();
        String rawMessage = message.getMessage();
        if (rawMessage != null) {
            messageText = rawMessage;
        }
        // The numeric id becomes text, for example 42L becomes "42", which matches the string ids
        // the JSON path produces.
        return new ChatNotificationModel(chatChannelInfo, new ChatMessageInfo(String.valueOf(messageId), messageText, message.getCustomType(), message.getData(), chatSenderInfo));
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
