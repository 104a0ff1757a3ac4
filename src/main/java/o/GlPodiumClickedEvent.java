/*
 * Turns a channel URL and a member count into a "GLPodiumClicked" analytics event. getProperties
 * puts the event name and the value of each wrapped field into a map, and equals and hashCode
 * compare and combine both fields by value.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class GlPodiumClickedEvent implements AnalyticsEvent {
   private final ChannelUrl channelUrl;
   private final ChannelMemberCount channelMemberCount;

   /**
    * Both arguments are rejected when null, so getProperties and hashCode can dereference the
    * fields without checks.
    */
   public GlPodiumClickedEvent(ChannelUrl _channelUrl, ChannelMemberCount _channel_member_count) {
      Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
      Intrinsics.checkNotNull(_channel_member_count, "_channel_member_count");
      this.channelUrl = _channelUrl;
      this.channelMemberCount = _channel_member_count;
   }

   @Override
   public Map<String, Object> getProperties() {
      // A new map is built on every call, so a caller that changes the returned map does not
      // affect later calls.
      Map event = new HashMap();
      event.put("eventName", "GLPodiumClicked");
      event.put("channelUrl", this.channelUrl.getValue());
      event.put("channel_member_count", this.channelMemberCount.getValue());
      return (Map<String, Object>)event;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GlPodiumClickedEvent)) {
         return false;
      } else {
         GlPodiumClickedEvent event = (GlPodiumClickedEvent)other;
         // The channel URL is compared first, and the member count is checked only when the URLs
         // match.
         return !Intrinsics.areEqual(this.channelUrl, event.channelUrl) ? false : Intrinsics.areEqual(this.channelMemberCount, event.channelMemberCount);
      }
   }

   @Override
   public int hashCode() {
      // Uses the usual 31-multiplier combination: field hashes 2 and 5 give 2 * 31 + 5 = 67.
      return this.channelUrl.hashCode() * 31 + this.channelMemberCount.hashCode();
   }

   @Override
   public String toString() {
      return "GLPodiumClicked(_channelUrl=" + this.channelUrl + ", _channel_member_count=" + this.channelMemberCount + ')';
   }
}
