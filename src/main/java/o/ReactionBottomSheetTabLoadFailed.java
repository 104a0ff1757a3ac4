/*
 * Analytics event describing a failed load, holding seven details as small wrapper types, one of
 * them required. getProperties builds a fresh map on each call, starting from the event name, and
 * copies each wrapper's getValue() under its own key. The DM status is always written; each other
 * key appears only when its field is non-null. equals, hashCode and toString all cover the seven
 * fields in declaration order.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class ReactionBottomSheetTabLoadFailed implements AnalyticsEvent {
   private final ChannelUrl channelInfo;
   private final ErrorCode errorCode;
   private final ErrorMessage errorMessage;
   private final DmStatus dmStatus;
   private final MessageId messageId;
   private final ReactionIdString reactionId;
   private final SenderId senderId;

   /**
    * Only the DM status, passed as _isDm, is null-checked; the other six may be null. Each
    * parameter has a distinct type, so swapped arguments fail to compile.
    */
   public ReactionBottomSheetTabLoadFailed(ChannelUrl channelInfo, ErrorCode errorCode, ErrorMessage errorMessage, DmStatus _isDm, MessageId messageId, ReactionIdString reactionId, SenderId senderId) {
      // Throws for a null status, which lets getProperties and hashCode call dmStatus methods
      // without a guard.
      Intrinsics.checkNotNull(_isDm, "_isDm");
      this.channelInfo = channelInfo;
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      this.dmStatus = _isDm;
      this.messageId = messageId;
      this.reactionId = reactionId;
      this.senderId = senderId;
   }

   @Override
   public Map<String, Object> getProperties() {
      // A new HashMap on each call, so a caller can change the returned map without affecting
      // later calls.
      Map<String, Object> map = new HashMap<>();
      map.put("eventName", "ReactionBottomSheetTabLoadFailed");
      ChannelUrl channelInfo = this.channelInfo;
      if (channelInfo != null) {
         // The map key is channelUrl, taken from the ChannelUrl's url rather than the object
         // itself.
         map.put("channelUrl", channelInfo.getValue());
      }

      ErrorCode errorCode = this.errorCode;
      if (errorCode != null) {
         map.put("errorCode", errorCode.getValue());
      }

      ErrorMessage errorMessage = this.errorMessage;
      if (errorMessage != null) {
         map.put("errorMessage", errorMessage.getValue());
      }

      // Written unconditionally, so isDm is the only detail key every map carries; the other keys
      // are left out, not mapped to null, when unset.
      map.put("isDm", this.dmStatus.getValue());
      MessageId messageId = this.messageId;
      if (messageId != null) {
         map.put("messageId", messageId.getValue());
      }

      ReactionIdString reactionId = this.reactionId;
      if (reactionId != null) {
         map.put("reactionId", reactionId.getValue());
      }

      SenderId senderId = this.senderId;
      if (senderId != null) {
         map.put("senderId", senderId.getValue());
      }

      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReactionBottomSheetTabLoadFailed)) {
         return false;
      } else {
         ReactionBottomSheetTabLoadFailed event = (ReactionBottomSheetTabLoadFailed)other;
         // Each field is compared with areEqual, which treats two nulls as equal and otherwise
         // uses the field type's own equals.
         if (!Intrinsics.areEqual(this.channelInfo, event.channelInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorCode, event.errorCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorMessage, event.errorMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dmStatus, event.dmStatus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.messageId, event.messageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reactionId, event.reactionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.senderId, event.senderId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int senderHash = 0;
      ChannelUrl channelInfo = this.channelInfo;
      int channelHash;
      if (channelInfo == null) {
         channelHash = 0;
      } else {
         channelHash = channelInfo.hashCode();
      }

      ErrorCode errorCode = this.errorCode;
      int errorCodeHash;
      if (errorCode == null) {
         errorCodeHash = 0;
      } else {
         errorCodeHash = errorCode.hashCode();
      }

      ErrorMessage errorMessage = this.errorMessage;
      int errorMessageHash;
      if (errorMessage == null) {
         errorMessageHash = 0;
      } else {
         errorMessageHash = errorMessage.hashCode();
      }

      // No null branch here, because the constructor refused a null status.
      int dmHash = this.dmStatus.hashCode();
      MessageId messageId = this.messageId;
      int messageHash;
      if (messageId == null) {
         messageHash = 0;
      } else {
         messageHash = messageId.hashCode();
      }

      ReactionIdString reactionId = this.reactionId;
      int reactionHash;
      if (reactionId == null) {
         reactionHash = 0;
      } else {
         reactionHash = reactionId.hashCode();
      }

      SenderId senderId = this.senderId;
      if (senderId != null) {
         senderHash = senderId.hashCode();
      }

      // Seven hashes folded left to right with multiplier 31. Example: dmHash 1 and every other
      // part 0 gives 1*31*31*31 = 29791.
      return (((((channelHash * 31 + errorCodeHash) * 31 + errorMessageHash) * 31 + dmHash) * 31 + messageHash) * 31 + reactionHash) * 31 + senderHash;
   }

   @Override
   public String toString() {
      // Labels use the underscored names, so the DM status prints as _isDm and the channel as
      // _channelUrl, unlike the property keys.
      return "ReactionBottomSheetTabLoadFailed(_channelUrl=" + this.channelInfo + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isDm=" + this.dmStatus + ", _messageId=" + this.messageId + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ')';
   }
}
