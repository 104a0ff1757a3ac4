/*
 * Carries the optional properties of one event named ContestInvitesSent and turns them into a
 * name-to-value map. Every field may be null. invoke always writes eventName, then adds a key only
 * for each field that is set, reading each value through that field type's own accessor. equals,
 * hashCode and toString all cover the same thirteen fields in declaration order, treating null as
 * equal to null and hashing it as 0. The mask constructor lets callers drop arguments by bit, and
 * the no-argument constructor uses it to build an event whose map holds only eventName.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ContestInvitesSent implements optimize {
   /**
    * All thirteen fields are final and nullable; a null field is left out of the invoke map rather
    * than stored there as a null value.
    */
   private final ContestShareSourceValue contestShareSource;
   private final ContestCreationSourceValue contestCreationSource;
   private final getValueFor channelUrl;
   private final getObjectVariableValue channelMemberCount;
   private final releaseAll contestCategory;
   private final ContestId contestId;
   private final addToGoal contestType;
   private final updateReferencesWithNewDefinition entryFee;
   private final copy flow;
   private final initScreen noOfGroups;
   private final RoundIdProperty roundId;
   private final TimeBeforeRL timeBeforeRL;
   private final DifferentialInterpolator tourId;

   /**
    * Stores each argument as given, with no null checks, so any combination of fields may be
    * absent.
    */
   public ContestInvitesSent(ContestShareSourceValue contestShareSource, ContestCreationSourceValue contestCreationSource, getValueFor channelUrl, getObjectVariableValue channelMemberCount, releaseAll contestCategory, ContestId contestId, addToGoal contestType, updateReferencesWithNewDefinition entryFee, copy flow, initScreen noOfGroups, RoundIdProperty roundId, TimeBeforeRL timeBeforeRL, DifferentialInterpolator tourId) {
      this.contestShareSource = contestShareSource;
      this.contestCreationSource = contestCreationSource;
      this.channelUrl = channelUrl;
      this.channelMemberCount = channelMemberCount;
      this.contestCategory = contestCategory;
      this.contestId = contestId;
      this.contestType = contestType;
      this.entryFee = entryFee;
      this.flow = flow;
      this.noOfGroups = noOfGroups;
      this.roundId = roundId;
      this.timeBeforeRL = timeBeforeRL;
      this.tourId = tourId;
   }

   // Each set bit of the mask replaces the matching argument with null.
   public ContestInvitesSent(ContestShareSourceValue contestShareSource, ContestCreationSourceValue contestCreationSource, getValueFor channelUrl, getObjectVariableValue channelMemberCount, releaseAll contestCategory, ContestId contestId, addToGoal contestType, updateReferencesWithNewDefinition entryFee, copy flow, initScreen noOfGroups, RoundIdProperty roundId, TimeBeforeRL timeBeforeRL, DifferentialInterpolator tourId, int mask) {
      // Bits follow parameter order, from value 1 for contestShareSource up to 4096 for tourId;
      // for example, mask 5 = 1 + 4 nulls contestShareSource and channelUrl and keeps the other
      // eleven arguments.
      this((mask & 1) != 0 ? null : contestShareSource,
            (mask & 2) != 0 ? null : contestCreationSource,
            (mask & 4) != 0 ? null : channelUrl,
            (mask & 8) != 0 ? null : channelMemberCount,
            (mask & 16) != 0 ? null : contestCategory,
            (mask & 32) != 0 ? null : contestId,
            (mask & 64) != 0 ? null : contestType,
            (mask & 128) != 0 ? null : entryFee,
            (mask & 256) != 0 ? null : flow,
            (mask & 512) != 0 ? null : noOfGroups,
            (mask & 1024) != 0 ? null : roundId,
            (mask & 2048) != 0 ? null : timeBeforeRL,
            (mask & 4096) == 0 ? tourId : null);
   }

   @Override
   public Map<String, Object> invoke() {
      // A fresh HashMap is built on every call, so a caller can change the result without
      // affecting this event or later calls.
      Map<String, Object> map = new HashMap<>();
      // eventName is present even when every field is null, so the smallest possible map has one
      // entry.
      map.put("eventName", "ContestInvitesSent");
      ContestShareSourceValue shareSource = this.contestShareSource;
      if (shareSource != null) {
         map.put("ContestShareSource", shareSource.getValue());
      }

      ContestCreationSourceValue creationSource = this.contestCreationSource;
      if (creationSource != null) {
         // Keys are spelled exactly as written, including the lowercase Contestcreationsource and
         // the snake_case channel_member_count, and renaming one changes the emitted key.
         map.put("Contestcreationsource", creationSource.value());
      }

      getValueFor url = this.channelUrl;
      if (url != null) {
         map.put("channelUrl", url.getValue());
      }

      getObjectVariableValue memberCount = this.channelMemberCount;
      if (memberCount != null) {
         // The field types expose their values through different methods (getValue, value,
         // Instrument, valueOf, invoke), so each call must match its field's type.
         map.put("channel_member_count", memberCount.Instrument());
      }

      releaseAll category = this.contestCategory;
      if (category != null) {
         map.put("contestCategory", category.valueOf());
      }

      ContestId id = this.contestId;
      if (id != null) {
         map.put("contestId", id.valueOf());
      }

      addToGoal type = this.contestType;
      if (type != null) {
         map.put("contestType", type.valueOf());
      }

      updateReferencesWithNewDefinition fee = this.entryFee;
      if (fee != null) {
         map.put("entryFee", fee.Instrument());
      }

      copy currentFlow = this.flow;
      if (currentFlow != null) {
         map.put("flow", currentFlow.Instrument());
      }

      initScreen groups = this.noOfGroups;
      if (groups != null) {
         map.put("noOfGroups", groups.valueOf());
      }

      RoundIdProperty round = this.roundId;
      if (round != null) {
         map.put("roundId", round.getValue());
      }

      TimeBeforeRL timeBefore = this.timeBeforeRL;
      if (timeBefore != null) {
         map.put("timeBeforeRL", timeBefore.Instrument());
      }

      DifferentialInterpolator tour = this.tourId;
      if (tour != null) {
         // tourId's value comes from invoke on the DifferentialInterpolator rather than from a
         // getter-style method.
         map.put("tourId", tour.invoke());
      }

      // For example, an event with only contestId and entryFee set yields three entries:
      // eventName, contestId and entryFee.
      return map;
   }

   public ContestInvitesSent() {
      // 8191 is 2^13 - 1, which sets all thirteen mask bits, so every argument becomes null no
      // matter what is passed.
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
   }

   @Override
   public boolean equals(Object other) {
      // An identity match returns early; otherwise other must be a ContestInvitesSent, and since
      // the class is final, that means exactly this class.
      if (this == other) {
         return true;
      } else if (!(other instanceof ContestInvitesSent)) {
         return false;
      } else {
         ContestInvitesSent that = (ContestInvitesSent)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so the chain
         // stops at the first field that differs, in declaration order.
         if (!Intrinsics.areEqual(this.contestShareSource, that.contestShareSource)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestCreationSource, that.contestCreationSource)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestCategory, that.contestCategory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestId, that.contestId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contestType, that.contestType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.entryFee, that.entryFee)) {
            return false;
         } else if (!Intrinsics.areEqual(this.flow, that.flow)) {
            return false;
         } else if (!Intrinsics.areEqual(this.noOfGroups, that.noOfGroups)) {
            return false;
         } else if (!Intrinsics.areEqual(this.roundId, that.roundId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timeBeforeRL, that.timeBeforeRL)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tourId, that.tourId);
         }
      }
   }

   @Override
   public int hashCode() {
      // tourIdHash starts at 0 and changes only when tourId is set, which matches the null-as-0
      // rule used for the other twelve fields.
      int tourIdHash = 0;
      ContestShareSourceValue shareSource = this.contestShareSource;
      int shareSourceHash;
      if (shareSource == null) {
         shareSourceHash = 0;
      } else {
         shareSourceHash = shareSource.hashCode();
      }

      ContestCreationSourceValue creationSource = this.contestCreationSource;
      int creationSourceHash;
      if (creationSource == null) {
         creationSourceHash = 0;
      } else {
         creationSourceHash = creationSource.hashCode();
      }

      getValueFor url = this.channelUrl;
      int urlHash;
      if (url == null) {
         urlHash = 0;
      } else {
         urlHash = url.hashCode();
      }

      getObjectVariableValue memberCount = this.channelMemberCount;
      int memberCountHash;
      if (memberCount == null) {
         memberCountHash = 0;
      } else {
         memberCountHash = memberCount.hashCode();
      }

      releaseAll category = this.contestCategory;
      int categoryHash;
      if (category == null) {
         categoryHash = 0;
      } else {
         categoryHash = category.hashCode();
      }

      ContestId id = this.contestId;
      int idHash;
      if (id == null) {
         idHash = 0;
      } else {
         idHash = id.hashCode();
      }

      addToGoal type = this.contestType;
      int typeHash;
      if (type == null) {
         typeHash = 0;
      } else {
         typeHash = type.hashCode();
      }

      updateReferencesWithNewDefinition fee = this.entryFee;
      int feeHash;
      if (fee == null) {
         feeHash = 0;
      } else {
         feeHash = fee.hashCode();
      }

      copy currentFlow = this.flow;
      int flowHash;
      if (currentFlow == null) {
         flowHash = 0;
      } else {
         flowHash = currentFlow.hashCode();
      }

      initScreen groups = this.noOfGroups;
      int groupsHash;
      if (groups == null) {
         groupsHash = 0;
      } else {
         groupsHash = groups.hashCode();
      }

      RoundIdProperty round = this.roundId;
      int roundHash;
      if (round == null) {
         roundHash = 0;
      } else {
         roundHash = round.hashCode();
      }

      TimeBeforeRL timeBefore = this.timeBeforeRL;
      int timeBeforeHash;
      if (timeBefore == null) {
         timeBeforeHash = 0;
      } else {
         timeBeforeHash = timeBefore.hashCode();
      }

      DifferentialInterpolator tour = this.tourId;
      if (tour != null) {
         tourIdHash = tour.hashCode();
      }

      // Folds the hashes with multiplier 31 in the same field order that equals uses, and int
      // overflow simply wraps; if only contestShareSource is set, with hash h, the result is h *
      // 31^12 truncated to int.
      return (((((((((((shareSourceHash * 31 + creationSourceHash) * 31 + urlHash) * 31 + memberCountHash) * 31 + categoryHash) * 31 + idHash) * 31 + typeHash) * 31 + feeHash) * 31 + flowHash) * 31 + groupsHash) * 31 + roundHash) * 31 + timeBeforeHash) * 31 + tourIdHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Labels carry a leading underscore and do not always match the invoke keys, for example
      // _contestcreationsource here against Contestcreationsource in the map, and null fields
      // print as null.
      builder.append("ContestInvitesSent(_contestShareSource=");
      builder.append(this.contestShareSource);
      builder.append(", _contestcreationsource=");
      builder.append(this.contestCreationSource);
      builder.append(", _channelUrl=");
      builder.append(this.channelUrl);
      builder.append(", _channel_member_count=");
      builder.append(this.channelMemberCount);
      builder.append(", _contestCategory=");
      builder.append(this.contestCategory);
      builder.append(", _contestId=");
      builder.append(this.contestId);
      builder.append(", _contestType=");
      builder.append(this.contestType);
      builder.append(", _entryFee=");
      builder.append(this.entryFee);
      builder.append(", _flow=");
      builder.append(this.flow);
      builder.append(", _noOfGroups=");
      builder.append(this.noOfGroups);
      builder.append(", _roundId=");
      builder.append(this.roundId);
      builder.append(", _timeBeforeRL=");
      builder.append(this.timeBeforeRL);
      builder.append(", _tourId=");
      builder.append(this.tourId);
      builder.append(')');
      return builder.toString();
   }
}
