/*
 * Holds the details of one removed chat reaction and turns them into a flat property map for
 * analytics. The message id and reaction id are required and are written on every call, while
 * channel, count, sender and source are optional and their keys are left out when null. Equality,
 * hashing and text output all cover the same six fields, so two events with matching values
 * compare equal and hash alike.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionRemoved implements AnalyticsEvent {
   private final ChannelUrl channel;
   private final MessageId messageId;
   private final ReactionCount reactionCount;
   private final ReactionIdString reactionId;
   private final SenderId senderId;
   private final EventSource source;

   public ChatReactionRemoved(ChannelUrl channel, MessageId messageId, ReactionCount reactionCount, ReactionIdString reactionId, SenderId senderId, EventSource source) {
      // Only these two are rejected when null, and the names reported on failure carry a leading
      // underscore; the other four arguments may be null.
      Intrinsics.checkNotNullParameter(messageId, "_messageId");
      Intrinsics.checkNotNullParameter(reactionId, "_reactionId");
      this.channel = channel;
      this.messageId = messageId;
      this.reactionCount = reactionCount;
      this.reactionId = reactionId;
      this.senderId = senderId;
      this.source = source;
   }

   @Override
   public Map<String, Object> getProperties() {
      // A new map is built on each call, so changes a caller makes to one result do not reach
      // later calls.
      Map<String, Object> properties = new HashMap<>();
      properties.put("eventName", "ChatReactionRemoved");
      ChannelUrl channelValue = this.channel;
      // A null optional field leaves its key out entirely, so a consumer sees no "channelUrl" key
      // rather than a key mapped to null.
      if (channelValue != null) {
         properties.put("channelUrl", channelValue.getValue());
      }

      // No null check is needed here because the constructor has already refused a null message
      // id; the same holds for the reaction id below.
      properties.put("messageId", this.messageId.getValue());
      ReactionCount countValue = this.reactionCount;
      if (countValue != null) {
         properties.put("reactionCount", countValue.getValue());
      }

      properties.put("reactionId", this.reactionId.getValue());
      SenderId senderValue = this.senderId;
      if (senderValue != null) {
         properties.put("senderId", senderValue.getValue());
      }

      EventSource sourceValue = this.source;
      if (sourceValue != null) {
         properties.put("source", sourceValue.getValue());
      }

      return properties;
   }

   /**
    * Fields are compared with Intrinsics.areEqual, which treats two nulls as equal, so events that
    * both lack a channel or sender can still match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatReactionRemoved)) {
         return false;
      } else {
         ChatReactionRemoved event = (ChatReactionRemoved)other;
         if (!Intrinsics.areEqual(this.channel, event.channel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.messageId, event.messageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reactionCount, event.reactionCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reactionId, event.reactionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.senderId, event.senderId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, event.source);
         }
      }
   }

   public int hashCode() {
      ChannelUrl channelValue = this.channel;
      // Starts at 0 and is replaced only when a source is present, the same rule the three
      // optional hashes above follow.
      int sourceHash = 0;
      int channelHash;
      if (channelValue == null) {
         channelHash = 0;
      } else {
         channelHash = channelValue.hashCode();
      }

      int messageIdHash = this.messageId.hashCode();
      ReactionCount countValue = this.reactionCount;
      int reactionCountHash;
      if (countValue == null) {
         reactionCountHash = 0;
      } else {
         reactionCountHash = countValue.hashCode();
      }

      int reactionIdHash = this.reactionId.hashCode();
      SenderId senderValue = this.senderId;
      int senderIdHash;
      if (senderValue == null) {
         senderIdHash = 0;
      } else {
         senderIdHash = senderValue.hashCode();
      }

      EventSource sourceValue = this.source;
      if (sourceValue != null) {
         sourceHash = sourceValue.hashCode();
      }

      // Folds the six hashes in field order with multiplier 31, so a null field adds 0. For
      // example, with all optional fields null, message hash m and reaction hash r, the result is
      // 923521m + 961r, which wraps on int overflow.
      return ((((channelHash * 31 + messageIdHash) * 31 + reactionCountHash) * 31 + reactionIdHash) * 31 + senderIdHash) * 31 + sourceHash;
   }

   public String toString() {
      // Labels use the underscore-prefixed parameter names, and StringBuilder prints a null field
      // as "null".
      StringBuilder builder = new StringBuilder("ChatReactionRemoved(_channelUrl=");
      builder.append(this.channel);
      builder.append(", _messageId=");
      builder.append(this.messageId);
      builder.append(", _reactionCount=");
      builder.append(this.reactionCount);
      builder.append(", _reactionId=");
      builder.append(this.reactionId);
      builder.append(", _senderId=");
      builder.append(this.senderId);
      builder.append(", _source=");
      builder.append(this.source);
      builder.append(')');
      return builder.toString();
   }
}
