/*
 * Builds a "GroupCreationInitiated" analytics event from a league, channel and group counts, a
 * round status and a source. The league and the round status may be null, and the other three must
 * not be. getProperties leaves out the key of a null optional field instead of storing a null
 * value. equals treats two nulls as equal, and hashCode counts a null as 0, so both stay
 * consistent when either optional field is missing.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class GroupCreationInitiatedEvent implements AnalyticsEvent {
   private final LeagueId league;
   private final NoOfChannels channels;
   private final NoOfGroups groups;
   private final RoundStatus roundStatus;
   private final EventSourceValue source;

   /**
    * Only the counts and the source are null-checked; the league id and the round status may be
    * null.
    */
   public GroupCreationInitiatedEvent(LeagueId _leagueId, NoOfChannels _noOfChannels, NoOfGroups _noOfGroups, RoundStatus _roundStatus, EventSourceValue _source) {
      Intrinsics.checkNotNull(_noOfChannels, "_noOfChannels");
      Intrinsics.checkNotNull(_noOfGroups, "_noOfGroups");
      Intrinsics.checkNotNull(_source, "_source");
      this.league = _leagueId;
      this.channels = _noOfChannels;
      this.groups = _noOfGroups;
      this.roundStatus = _roundStatus;
      this.source = _source;
   }

   @Override
   public Map<String, Object> getProperties() {
      Map event = new HashMap();
      event.put("eventName", "GroupCreationInitiated");
      LeagueId league = this.league;
      // The "leagueId" key is present only when a league was given, so consumers must handle its
      // absence.
      if (league != null) {
         event.put("leagueId", league.getValue());
      }

      event.put("noOfChannels", this.channels.valueOf());
      event.put("noOfGroups", this.groups.valueOf());
      RoundStatus roundStatus = this.roundStatus;
      if (roundStatus != null) {
         // The "roundStatus" key is likewise absent when no status was given.
         event.put("roundStatus", roundStatus.valueOf());
      }

      event.put("source", this.source.value());
      return (Map<String, Object>)event;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GroupCreationInitiatedEvent)) {
         return false;
      } else {
         GroupCreationInitiatedEvent event = (GroupCreationInitiatedEvent)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.league, event.league)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channels, event.channels)) {
            return false;
         } else if (!Intrinsics.areEqual(this.groups, event.groups)) {
            return false;
         } else if (!Intrinsics.areEqual(this.roundStatus, event.roundStatus)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, event.source);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts at 0 so a null round status adds nothing beyond the multiplication.
      int roundStatusHash = 0;
      LeagueId league = this.league;
      int leagueHash;
      if (league == null) {
         leagueHash = 0;
      } else {
         leagueHash = league.hashCode();
      }

      int channelsHash = this.channels.hashCode();
      int groupsHash = this.groups.hashCode();
      RoundStatus roundStatus = this.roundStatus;
      if (roundStatus != null) {
         roundStatusHash = roundStatus.hashCode();
      }

      // With field hashes 1, 2, 3, 0 and 4 this gives ((((1*31+2)*31+3)*31+0)*31+4) = 985990;
      // larger hashes wrap around on int overflow.
      return (((leagueHash * 31 + channelsHash) * 31 + groupsHash) * 31 + roundStatusHash) * 31 + this.source.hashCode();
   }

   @Override
   public String toString() {
      // The labels use the constructor parameter names, not the property keys used in
      // getProperties.
      return "GroupCreationInitiated(_leagueId=" + this.league + ", _noOfChannels=" + this.channels + ", _noOfGroups=" + this.groups + ", _roundStatus=" + this.roundStatus + ", _source=" + this.source + ')';
   }
}
