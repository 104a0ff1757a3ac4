/*
 * A listener for media player events, together with two value types that describe them. Events
 * pairs a FlagSet of event ids with the EventTime recorded for each id, so an onEvents handler can
 * check which events happened together and when. EventTime is a snapshot of the timeline, window,
 * media period and positions, recorded both for the event itself and for the player's current
 * state.
 */
package o;
import java.util.Objects;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.MediaSource;

public interface PlayerEvents {
    void onDroppedFrames(EventTime eventTime, int i, long j);

    void onEvents(Player player, Events events);

    void onLoadingChanged(LoadData loadData);

    void onMediaEvent(EventTime eventTime, LoadData loadData);

    void onPlayerError(PlaybackException playbackException);

    void onRepeatModeChanged(int i);

    void onTracksChanged(Tracks tracks);

    void onVideoSizeChanged(VideoSize videoSize);

    public static final class Events {
        private final FlagSet flags;
        private final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flagSet, SparseArray<EventTime> source) {
            this.flags = flagSet;
            // Only the EventTime of each flagged event is copied from source, and extra entries in
            // source are ignored. Every flagged id must have an entry, or requireNonNull throws
            // NullPointerException.
            SparseArray<EventTime> sparseArray = new SparseArray<>(flagSet.size());
            for (int i = 0; i < flagSet.size(); i++) {
                int event = flagSet.get(i);
                sparseArray.append(event, Objects.requireNonNull(source.get(event)));
            }
            this.eventTimes = sparseArray;
        }

        /**
         * Throws NullPointerException for an id that is not in the flag set, so call contains
         * first.
         */
        public EventTime getEventTime(int i) {
            return Objects.requireNonNull(this.eventTimes.get(i));
        }

        public boolean contains(int i) {
            return this.flags.contains(i);
        }

        public int size() {
            return this.flags.size();
        }

        /**
         * The argument is a position from 0 to size() - 1, not an event id. Walk all events with
         * getEventTime(eventAt(k)).
         */
        public int eventAt(int i) {
            return this.flags.get(i);
        }
    }

    /**
     * The fields without the current prefix describe the event itself; the current fields describe
     * the player's state when the event was recorded.
     */
    public static final class EventTime {
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long positionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long currentPositionMs;
        public final long totalBufferedDurationMs;

        /**
         * The longs map in order: j to realtimeMs, j2 to positionMs, j3 to currentPositionMs and
         * j4 to totalBufferedDurationMs.
         */
        public EventTime(long j, Timeline timeline, int i, MediaSource.MediaPeriodId mediaPeriodId, long j2, Timeline currentTimeline, int i2, MediaSource.MediaPeriodId currentMediaPeriodId, long j3, long j4) {
            this.realtimeMs = j;
            this.timeline = timeline;
            this.windowIndex = i;
            this.mediaPeriodId = mediaPeriodId;
            this.positionMs = j2;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = i2;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = j3;
            this.totalBufferedDurationMs = j4;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // All ten fields take part in the comparison, the same set that hashCode uses, so
            // equal snapshots hash the same.
            return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.positionMs == eventTime.positionMs && this.currentWindowIndex == eventTime.currentWindowIndex && this.currentPositionMs == eventTime.currentPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && Util.areEqual(this.timeline, eventTime.timeline) && Util.areEqual(this.mediaPeriodId, eventTime.mediaPeriodId) && Util.areEqual(this.currentTimeline, eventTime.currentTimeline) && Util.areEqual(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        public int hashCode() {
            // The primitives are boxed so that every field can go to Util.hash in one varargs
            // call.
            return Util.hash(Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.positionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.totalBufferedDurationMs));
        }
    }
}
