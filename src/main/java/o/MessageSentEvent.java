/*
 * Describes one sent chat message as an analytics event and flattens it into a string-keyed map
 * through invoke(). The primary constructor stores twenty wrapper values, of which only the
 * message id and channel must be non-null. The int-mask constructor lets callers leave any of the
 * rest out as null. invoke() always writes the event name, message id and channel URL, then adds
 * each optional attribute under its own key only when it is present, so absent data yields a
 * missing key rather than a null value. equals, hashCode and toString cover all twenty fields,
 * giving the event value semantics.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MessageSentEvent implements Event {
    /**
     * Every field is final and set once by the primary constructor, so none is reassigned after
     * construction; only messageId and channelUrl are guaranteed non-null, and any other one may
     * be null, in which case it is left out of invoke()'s map.
     */
    private final ContestChatType contestChatType;
    private final MessageId messageId;
    private final Channel channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final Contest contest;
    private final ContestType contestType;
    private final HasUrl hasUrl;
    private final IsAdmin isAdmin;
    private final IsReply isReply;
    private final MediaType2 mediaType;
    private final MessageType messageType;
    private final MessageLength messageLength;
    private final OtherUserId otherUserId;
    private final ParentMessage parentMessage;
    private final ParentMessageSenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final Source source;
    private final TourId tourId;
    private final Url url;

    /**
     * Both null checks run before any field is assigned, so a null messageId or channel throws
     * here and no instance with a missing required value can exist. invoke() and hashCode()
     * dereference those two fields without testing them. The remaining eighteen arguments are
     * stored as given, null included.
     */
    public MessageSentEvent(ContestChatType contestChatType2, MessageId messageId2, Channel channel, ChannelCustomType channelCustomType2, ChannelMemberCount channelMemberCount2, Contest contest2, ContestType contestType2, HasUrl hasUrl2, IsAdmin isAdmin2, IsReply isReply2, MediaType2 mediaType2, MessageType messageType2, MessageLength messageLength2, OtherUserId otherUserId2, ParentMessage parentMessage2, ParentMessageSenderId parentMessageSenderId2, ParentMessageType parentMessageType2, Source source2, TourId tourId2, Url url2) {
        MessageId messageId3 = messageId2;
        Channel channel2 = channel;
        // The quoted names are the labels reported if a check fails, and they match the labels
        // toString() prints.
        Intrinsics.checkParameterIsNotNull(messageId3, "_messageId");
        Intrinsics.checkParameterIsNotNull(channel2, "_channelUrl");
        this.contestChatType = contestChatType2;
        this.messageId = messageId3;
        this.channelUrl = channel2;
        this.channelCustomType = channelCustomType2;
        this.channelMemberCount = channelMemberCount2;
        this.contest = contest2;
        this.contestType = contestType2;
        this.hasUrl = hasUrl2;
        this.isAdmin = isAdmin2;
        this.isReply = isReply2;
        this.mediaType = mediaType2;
        this.messageType = messageType2;
        this.messageLength = messageLength2;
        this.otherUserId = otherUserId2;
        this.parentMessage = parentMessage2;
        this.parentMessageSenderId = parentMessageSenderId2;
        this.parentMessageType = parentMessageType2;
        this.source = source2;
        this.tourId = tourId2;
        this.url = url2;
    }

    // Each set bit in i makes the matching optional argument default to null.
    public MessageSentEvent(ContestChatType contestChatType2, MessageId messageId2, Channel channel, ChannelCustomType channelCustomType2, ChannelMemberCount channelMemberCount2, Contest contest2, ContestType contestType2, HasUrl hasUrl2, IsAdmin isAdmin2, IsReply isReply2, MediaType2 mediaType2, MessageType messageType2, MessageLength messageLength2, OtherUserId otherUserId2, ParentMessage parentMessage2, ParentMessageSenderId parentMessageSenderId2, ParentMessageType parentMessageType2, Source source2, TourId tourId2, Url url2, int i) {
        // Bits 2 and 4 are never tested, so messageId and channel always pass through unchanged
        // and stay subject to the primary constructor's null checks. Each later optional argument
        // uses the next power of two in field order, from 8 for channelCustomType up to 524288 for
        // url. For example, i = 9 (1 + 8) forces contestChatType and channelCustomType to null and
        // keeps every other argument, while i = 0 keeps everything.
        this((i & 1) != 0 ? null : contestChatType2, messageId2, channel, (i & 8) != 0 ? null : channelCustomType2, (i & 16) != 0 ? null : channelMemberCount2, (i & 32) != 0 ? null : contest2, (i & 64) != 0 ? null : contestType2, (i & 128) != 0 ? null : hasUrl2, (i & 256) != 0 ? null : isAdmin2, (i & 512) != 0 ? null : isReply2, (i & 1024) != 0 ? null : mediaType2, (i & 2048) != 0 ? null : messageType2, (i & 4096) != 0 ? null : messageLength2, (i & 8192) != 0 ? null : otherUserId2, (i & 16384) != 0 ? null : parentMessage2, (32768 & i) != 0 ? null : parentMessageSenderId2, (65536 & i) != 0 ? null : parentMessageType2, (131072 & i) != 0 ? null : source2, (262144 & i) != 0 ? null : tourId2, (i & 524288) != 0 ? null : url2);
    }

    @Override
    public Map<String, Object> invoke() {
        // A fresh HashMap is built on each call, so a caller can change the result without
        // affecting the event or later calls; its iteration order is not defined.
        Map<String, Object> hashMap = new HashMap<>();
        Map<String, Object> map = hashMap;
        String str = "eventName";
        String str2 = "MessageSent";
        // The event name is constant and always present: with no optional field set, the map holds
        // exactly three entries (eventName, MessageId, channelUrl), and with all of them set it
        // holds twenty-one.
        map.put(str, str2);
        ContestChatType contestChatType2 = this.contestChatType;
        String str3 = "ContestChatType";
        // Each optional field follows this pattern: when it is null its key is left out entirely
        // rather than mapped to null, so a consumer has to test for the key's presence.
        if (contestChatType2 != null) {
            map.put(str3, contestChatType2.getValue());
        }
        String str4 = "MessageId";
        // messageId and channelUrl are read without a null test because the constructor rejected
        // nulls for both.
        map.put(str4, this.messageId.invoke());
        String str5 = "channelUrl";
        map.put(str5, this.channelUrl.getChannelUrl());
        ChannelCustomType channelCustomType2 = this.channelCustomType;
        // Key spellings mix snake_case and camelCase; each string here is exactly what consumers
        // of the map see, so renaming one changes the emitted data.
        String str6 = "channel_custom_type";
        if (channelCustomType2 != null) {
            map.put(str6, channelCustomType2.invoke());
        }
        ChannelMemberCount channelMemberCount2 = this.channelMemberCount;
        String str7 = "channel_member_count";
        if (channelMemberCount2 != null) {
            map.put(str7, channelMemberCount2.getCount());
        }
        Contest contest2 = this.contest;
        // The key is contestId and the value is the contest's id rather than the Contest object;
        // toString, by contrast, prints the whole object under _contestId.
        String str8 = "contestId";
        if (contest2 != null) {
            map.put(str8, contest2.getId());
        }
        ContestType contestType2 = this.contestType;
        String str9 = "contestType";
        if (contestType2 != null) {
            map.put(str9, contestType2.getType());
        }
        HasUrl hasUrl2 = this.hasUrl;
        String str10 = "hasURL";
        if (hasUrl2 != null) {
            map.put(str10, hasUrl2.getValue());
        }
        IsAdmin isAdmin2 = this.isAdmin;
        String str11 = "isAdmin";
        if (isAdmin2 != null) {
            map.put(str11, isAdmin2.isAdmin());
        }
        IsReply isReply2 = this.isReply;
        String str12 = "isReply";
        if (isReply2 != null) {
            map.put(str12, isReply2.getValue());
        }
        MediaType2 mediaType2 = this.mediaType;
        String str13 = "media_type";
        if (mediaType2 != null) {
            map.put(str13, mediaType2.getType());
        }
        MessageType messageType2 = this.messageType;
        String str14 = "messageType";
        if (messageType2 != null) {
            map.put(str14, messageType2.invoke());
        }
        MessageLength messageLength2 = this.messageLength;
        String str15 = "message_length";
        if (messageLength2 != null) {
            map.put(str15, messageLength2.invoke());
        }
        OtherUserId otherUserId2 = this.otherUserId;
        String str16 = "other_user_id";
        if (otherUserId2 != null) {
            map.put(str16, otherUserId2.getId());
        }
        ParentMessage parentMessage2 = this.parentMessage;
        String str17 = "parentMessage";
        if (parentMessage2 != null) {
            map.put(str17, parentMessage2.getType());
        }
        ParentMessageSenderId parentMessageSenderId2 = this.parentMessageSenderId;
        String str18 = "parentMessageSenderId";
        if (parentMessageSenderId2 != null) {
            map.put(str18, parentMessageSenderId2.invoke());
        }
        ParentMessageType parentMessageType2 = this.parentMessageType;
        String str19 = "parentMessageType";
        if (parentMessageType2 != null) {
            map.put(str19, parentMessageType2.getType());
        }
        Source source2 = this.source;
        String str20 = "source";
        if (source2 != null) {
            map.put(str20, source2.getValue());
        }
        TourId tourId2 = this.tourId;
        String str21 = "tourId";
        if (tourId2 != null) {
            map.put(str21, tourId2.invoke());
        }
        Url url2 = this.url;
        String str22 = "url";
        if (url2 != null) {
            map.put(str22, url2.getValue());
        }
        // hashMap and map are the same object, so the returned map holds every put made above.
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing an event with itself returns true at once; any object that is not a
        // MessageSentEvent, null included, yields false.
        if (this != obj) {
            if (obj instanceof MessageSentEvent) {
                MessageSentEvent messageSentEvent = (MessageSentEvent) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so optional fields compare without a null check, and the chain
                // stops at the first field that differs. The fields compared are the same ones
                // hashCode() uses, so equal events get equal hashes.
                if (Intrinsics.areEqual(this.contestChatType, messageSentEvent.contestChatType) && Intrinsics.areEqual(this.messageId, messageSentEvent.messageId) && Intrinsics.areEqual(this.channelUrl, messageSentEvent.channelUrl) && Intrinsics.areEqual(this.channelCustomType, messageSentEvent.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, messageSentEvent.channelMemberCount) && Intrinsics.areEqual(this.contest, messageSentEvent.contest) && Intrinsics.areEqual(this.contestType, messageSentEvent.contestType) && Intrinsics.areEqual(this.hasUrl, messageSentEvent.hasUrl) && Intrinsics.areEqual(this.isAdmin, messageSentEvent.isAdmin) && Intrinsics.areEqual(this.isReply, messageSentEvent.isReply) && Intrinsics.areEqual(this.mediaType, messageSentEvent.mediaType) && Intrinsics.areEqual(this.messageType, messageSentEvent.messageType) && Intrinsics.areEqual(this.messageLength, messageSentEvent.messageLength) && Intrinsics.areEqual(this.otherUserId, messageSentEvent.otherUserId) && Intrinsics.areEqual(this.parentMessage, messageSentEvent.parentMessage) && Intrinsics.areEqual(this.parentMessageSenderId, messageSentEvent.parentMessageSenderId) && Intrinsics.areEqual(this.parentMessageType, messageSentEvent.parentMessageType) && Intrinsics.areEqual(this.source, messageSentEvent.source) && Intrinsics.areEqual(this.tourId, messageSentEvent.tourId) && Intrinsics.areEqual(this.url, messageSentEvent.url)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ContestChatType contestChatType2 = this.contestChatType;
        // i stays 0 when url is null, so an absent url adds nothing to the final sum.
        int i = 0;
        // Each step adds one field's hash (0 for a null optional field) to the running total and
        // multiplies by 31, in declaration order; overflow simply wraps. For example, with every
        // optional field null and messageId and channelUrl hashing to 1 and 2, the result is 33
        // times 31 to the 17th power, wrapped to int, because url is added at the end without a
        // further multiplication.
        int hashCode = (contestChatType2 != null ? contestChatType2.hashCode() : 0) * 31;
        MessageId messageId2 = this.messageId;
        // messageId and channelUrl are hashed directly with no null fallback, relying on the
        // constructor's checks.
        int hashCode2 = (hashCode + messageId2.hashCode()) * 31;
        Channel channel = this.channelUrl;
        int hashCode3 = (hashCode2 + channel.hashCode()) * 31;
        ChannelCustomType channelCustomType2 = this.channelCustomType;
        int hashCode4 = (hashCode3 + (channelCustomType2 != null ? channelCustomType2.hashCode() : 0)) * 31;
        ChannelMemberCount channelMemberCount2 = this.channelMemberCount;
        int hashCode5 = (hashCode4 + (channelMemberCount2 != null ? channelMemberCount2.hashCode() : 0)) * 31;
        Contest contest2 = this.contest;
        int hashCode6 = (hashCode5 + (contest2 != null ? contest2.hashCode() : 0)) * 31;
        ContestType contestType2 = this.contestType;
        int hashCode7 = (hashCode6 + (contestType2 != null ? contestType2.hashCode() : 0)) * 31;
        HasUrl hasUrl2 = this.hasUrl;
        int hashCode8 = (hashCode7 + (hasUrl2 != null ? hasUrl2.hashCode() : 0)) * 31;
        IsAdmin isAdmin2 = this.isAdmin;
        int hashCode9 = (hashCode8 + (isAdmin2 != null ? isAdmin2.hashCode() : 0)) * 31;
        IsReply isReply2 = this.isReply;
        int hashCode10 = (hashCode9 + (isReply2 != null ? isReply2.hashCode() : 0)) * 31;
        MediaType2 mediaType2 = this.mediaType;
        int hashCode11 = (hashCode10 + (mediaType2 != null ? mediaType2.hashCode() : 0)) * 31;
        MessageType messageType2 = this.messageType;
        int hashCode12 = (hashCode11 + (messageType2 != null ? messageType2.hashCode() : 0)) * 31;
        MessageLength messageLength2 = this.messageLength;
        int hashCode13 = (hashCode12 + (messageLength2 != null ? messageLength2.hashCode() : 0)) * 31;
        OtherUserId otherUserId2 = this.otherUserId;
        int hashCode14 = (hashCode13 + (otherUserId2 != null ? otherUserId2.hashCode() : 0)) * 31;
        ParentMessage parentMessage2 = this.parentMessage;
        int hashCode15 = (hashCode14 + (parentMessage2 != null ? parentMessage2.hashCode() : 0)) * 31;
        ParentMessageSenderId parentMessageSenderId2 = this.parentMessageSenderId;
        int hashCode16 = (hashCode15 + (parentMessageSenderId2 != null ? parentMessageSenderId2.hashCode() : 0)) * 31;
        ParentMessageType parentMessageType2 = this.parentMessageType;
        int hashCode17 = (hashCode16 + (parentMessageType2 != null ? parentMessageType2.hashCode() : 0)) * 31;
        Source source2 = this.source;
        int hashCode18 = (hashCode17 + (source2 != null ? source2.hashCode() : 0)) * 31;
        TourId tourId2 = this.tourId;
        int hashCode19 = (hashCode18 + (tourId2 != null ? tourId2.hashCode() : 0)) * 31;
        Url url2 = this.url;
        if (url2 != null) {
            i = url2.hashCode();
        }
        return hashCode19 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels carry a leading underscore and mostly follow the map keys' spelling, but they
        // print the wrapper objects themselves, so the text depends on each wrapper's own toString
        // rather than on the values invoke() extracts; null fields print as null.
        sb.append("MessageSent(_contestChatType=");
        sb.append(this.contestChatType);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _contestId=");
        sb.append(this.contest);
        sb.append(", _contestType=");
        sb.append(this.contestType);
        sb.append(", _hasURL=");
        sb.append(this.hasUrl);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _isReply=");
        sb.append(this.isReply);
        sb.append(", _media_type=");
        sb.append(this.mediaType);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _message_length=");
        sb.append(this.messageLength);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _parentMessage=");
        sb.append(this.parentMessage);
        sb.append(", _parentMessageSenderId=");
        sb.append(this.parentMessageSenderId);
        sb.append(", _parentMessageType=");
        sb.append(this.parentMessageType);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(", _tourId=");
        sb.append(this.tourId);
        sb.append(", _url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }
}
