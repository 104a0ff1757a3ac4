/*
 * Wraps a Media3 ExoTrackSelection and forwards every interface call to it unchanged. After each
 * updateSelectedTrack, it checks whether the selected index moved and, if so, reports the new
 * format and track group to a listener. Factory2 builds an AdaptiveTrackSelection.Factory from
 * ExoPlayerConfig values, lets it create the selections, and wraps each non-null one with the same
 * shared listener. Because notification happens only inside updateSelectedTrack, changes made
 * through other calls, such as excludeTrack, are reported only at the next update.
 */
package app;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.base.ExoPlayerConfig;

public class NotifyingTrackSelection implements ExoTrackSelection {
    /**
     * Every selection decision comes from this delegate; the wrapper only observes the result.
     */
    private ExoTrackSelection delegate;
    private OnTrackChangedListener listener;
    /**
     * -1 is never a valid selected index, so the first updateSelectedTrack always notifies, even
     * if the delegate keeps its initial index.
     */
    private int lastSelectedIndex = -1;

    /**
     * Called with the newly selected track's format and the group it belongs to.
     */
    public interface OnTrackChangedListener {
        void onTrackSelected(Format format, TrackGroup trackGroup);
    }

    public NotifyingTrackSelection(ExoTrackSelection selection, OnTrackChangedListener listener) {
        this.delegate = selection;
        this.listener = listener;
    }

    @Override
    public void enable() { delegate.enable(); }

    @Override
    public void disable() { delegate.disable(); }

    @Override
    public Format getSelectedFormat() { return delegate.getSelectedFormat(); }

    @Override
    public int getSelectedIndexInTrackGroup() { return delegate.getSelectedIndexInTrackGroup(); }

    @Override
    public int getSelectedIndex() { return delegate.getSelectedIndex(); }

    @Override
    public int getSelectionReason() { return delegate.getSelectionReason(); }

    @Override
    public Object getSelectionData() { return delegate.getSelectionData(); }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) { delegate.onPlaybackSpeed(playbackSpeed); }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                    java.util.List<? extends androidx.media3.exoplayer.source.chunk.MediaChunk> queue,
                                    androidx.media3.exoplayer.source.chunk.MediaChunkIterator[] mediaChunkIterators) {
        // The delegate must update first so getSelectedIndex reflects the new decision before it
        // is compared.
        delegate.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
        // For example, the index goes from -1 to 0, so the listener is notified. Next it goes from
        // 0 to 2, which notifies again with the format at index 2. If it stays at 2, the listener
        // is not called.
        if (lastSelectedIndex != getSelectedIndex()) {
            lastSelectedIndex = getSelectedIndex();
            // Runs synchronously on whichever thread calls updateSelectedTrack, so the listener
            // must not be null by the time updates arrive.
            listener.onTrackSelected(getSelectedFormat(), getTrackGroup());
        }
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, java.util.List<? extends androidx.media3.exoplayer.source.chunk.MediaChunk> queue) {
        return delegate.evaluateQueueSize(playbackPositionUs, queue);
    }

    /**
     * Excluding a track may lead the delegate to pick another one, but that change is reported
     * only after the next updateSelectedTrack.
     */
    @Override
    public boolean excludeTrack(int index, long exclusionDurationMs) { return delegate.excludeTrack(index, exclusionDurationMs); }

    @Override
    public boolean isTrackExcluded(int index, long exclusionDurationMs) { return delegate.isTrackExcluded(index, exclusionDurationMs); }

    @Override
    public void onDiscontinuity() { delegate.onDiscontinuity(); }

    @Override
    public void onRebuffer() { delegate.onRebuffer(); }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) { delegate.onPlayWhenReadyChanged(playWhenReady); }

    @Override
    public boolean shouldCancelChunkLoad(long playbackPositionUs, androidx.media3.exoplayer.source.chunk.Chunk loadingChunk,
                                         java.util.List<? extends androidx.media3.exoplayer.source.chunk.MediaChunk> queue) {
        return delegate.shouldCancelChunkLoad(playbackPositionUs, loadingChunk, queue);
    }

    @Override
    public long getLatestBitrateEstimate() { return delegate.getLatestBitrateEstimate(); }

    @Override
    public int getType() { return delegate.getType(); }

    @Override
    public TrackGroup getTrackGroup() { return delegate.getTrackGroup(); }

    @Override
    public int length() { return delegate.length(); }

    @Override
    public Format getFormat(int index) { return delegate.getFormat(index); }

    @Override
    public int getIndexInTrackGroup(int index) { return delegate.getIndexInTrackGroup(index); }

    @Override
    public int indexOf(Format format) { return delegate.indexOf(format); }

    @Override
    public int indexOf(int indexInTrackGroup) { return delegate.indexOf(indexInTrackGroup); }

    /**
     * Replaces the default adaptive factory so that every selection it produces reports its track
     * changes.
     */
    public static class Factory2 implements ExoTrackSelection.Factory {
        private AdaptiveTrackSelection.Factory delegateFactory;
        private OnTrackChangedListener listener;

        public Factory2(ExoPlayerConfig config, OnTrackChangedListener listener) {
            int minDurationForQualityIncreaseMs = config.getMinDurationForQualityIncreaseMs();
            int maxDurationForQualityDecreaseMs = config.getMaxDurationForQualityDecreaseMs();
            int minDurationToRetainAfterDiscardMs = config.getMinDurationToRetainAfterDiscardMs();
            float bandwidthFraction = config.getBandwidthFraction();
            float bufferedFraction = config.getBufferedFractionToLiveEdgeForQualityIncrease();
            // Config values are passed in the factory constructor's order. These are the minimum
            // time before switching up, the maximum time before switching down, the minimum
            // duration kept after a discard, the bandwidth fraction, and the buffered fraction to
            // the live edge, plus the default clock.
            this.delegateFactory = new AdaptiveTrackSelection.Factory(
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    bandwidthFraction,
                    bufferedFraction,
                    androidx.media3.common.util.Clock.DEFAULT
            );
            // Held strongly by the factory so the listener stays available for every selection it
            // creates; each selection also stores a strong reference to it.
            this.listener = listener;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions,
                                                         BandwidthMeter bandwidthMeter,
                                                         MediaSource.MediaPeriodId mediaPeriodId,
                                                         Timeline timeline) {
            // The adaptive factory returns one entry per definition, and entries for null
            // definitions are null.
            ExoTrackSelection[] selections = delegateFactory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
            // Same length as the delegate's array, so entry i still matches definitions[i].
            NotifyingTrackSelection[] notifyingSelections = new NotifyingTrackSelection[selections.length];

            for (int i = 0; i < selections.length; i++) {
                notifyingSelections[i] = null; // Initialize to null
                if (selections[i] != null) {
                    // All wrappers share one listener, so it can tell the renderers apart only by
                    // the track group or format it receives.
                    notifyingSelections[i] = new NotifyingTrackSelection(selections[i], listener);
                }
            }
            // Returned as ExoTrackSelection[] through Java array covariance; null entries stay
            // null.
            return notifyingSelections;
        }
    }
}
