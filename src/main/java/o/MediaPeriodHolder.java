/*
 * Holds one media period for playback: its track groups, current track selection, per-renderer
 * sample streams and a position offset between renderer and period time. The constructor gets the
 * period from mediaSourceList and wraps it in a ClippingMediaPeriod when mediaPeriodInfo.invoke is
 * not the sentinel -9223372036854775807L. After the period reports prepared, handlePrepared reads
 * track groups, selects and applies tracks and shifts the offset by any move of the start
 * position. Holders form a chain through next. Selections are enabled and disabled only while a
 * holder is the tail, and loading calls assert that it is.
 */
package o;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.ClippingMediaPeriod;
import androidx.media3.exoplayer.source.EmptySampleStream;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;
import androidx.media3.exoplayer.upstream.Allocator;

final class MediaPeriodHolder {
    /**
     * Link in the holder chain. disableStreams and enableStreams act only while this is null, so
     * selections stay enabled only on the tail.
     */
    private MediaPeriodHolder next;
    public boolean prepared;
    private TrackSelectorResult trackSelectorResult;
    private final TrackSelector trackSelector;
    /**
     * Track groups of the period; TrackGroupArray.EMPTY until handlePrepared replaces it.
     */
    private TrackGroupArray timeline;
    public final Object uid;
    public final MediaPeriod mediaPeriod;
    public overridesItemVisibility mediaPeriodInfo;
    public boolean loading;
    private final RendererCapabilities[] rendererCapabilities;
    public boolean mayHaveStream;
    private final onMenuItemActionCollapse mediaSourceList;
    public final SampleStream[] sampleStreams;
    /**
     * Per-renderer flags, true where the new selection is equivalent to the previous one, passed
     * to mediaPeriod.selectTracks ahead of the streams.
     */
    private final boolean[] streamResetFlags;
    /**
     * Added by toPeriodTime and getStartPositionRendererTime, subtracted by toRendererTime.
     */
    private long rendererPositionOffsetUs;

    public MediaPeriodHolder(RendererCapabilities[] rendererCapabilities, long j, TrackSelector trackSelector,
                             Allocator allocator, onMenuItemActionCollapse mediaSourceList,
                             overridesItemVisibility info, TrackSelectorResult emptyTrackSelectorResult) {
        this.rendererCapabilities = rendererCapabilities;
        this.rendererPositionOffsetUs = j;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        this.uid = info.valueOf.$values;
        this.mediaPeriodInfo = info;
        this.timeline = TrackGroupArray.EMPTY;
        this.trackSelectorResult = emptyTrackSelectorResult;
        this.sampleStreams = new SampleStream[rendererCapabilities.length];
        this.streamResetFlags = new boolean[rendererCapabilities.length];
        this.mediaPeriod = createMediaPeriod(info.valueOf, mediaSourceList, allocator, info.values, info.invoke);
    }

    /**
     * With offset 1_000_000, an input of 500_000 gives 1_500_000; toRendererTime turns 1_500_000
     * back into 500_000.
     */
    public long toPeriodTime(long j) {
        return j + getRendererOffset();
    }

    public long toRendererTime(long j) {
        return j - getRendererOffset();
    }

    public long getRendererOffset() {
        return this.rendererPositionOffsetUs;
    }

    public void setRendererOffset(long j) {
        this.rendererPositionOffsetUs = j;
    }

    public long getStartPositionRendererTime() {
        return this.mediaPeriodInfo.values + this.rendererPositionOffsetUs;
    }

    public boolean isFullyBuffered() {
        // Fully buffered means prepared, and either no renderer has a real stream or the period
        // reports Long.MIN_VALUE as its buffered position.
        return this.prepared && (!this.mayHaveStream || this.mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
    }

    public long getBufferedPositionUs() {
        // Before preparation, mediaPeriodInfo.values is returned; handlePrepared treats this value
        // as the start position.
        if (!this.prepared) {
            return this.mediaPeriodInfo.values;
        }
        long bufferedPositionUs = this.mayHaveStream ? this.mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
        // Long.MIN_VALUE from the period, or having no real stream, is replaced by
        // mediaPeriodInfo.CampaignStorageManager$storage$2.
        return bufferedPositionUs == Long.MIN_VALUE ? this.mediaPeriodInfo.CampaignStorageManager$storage$2 : bufferedPositionUs;
    }

    public long getNextLoadPositionUs() {
        return !this.prepared ? 0L : this.mediaPeriod.getNextLoadPositionUs();
    }

    public void handlePrepared(float f, Timeline windowAnimations) throws ExoPlaybackException {
        // prepared and timeline must be set first, because selectTracks reads getTimeline.
        this.prepared = true;
        this.timeline = this.mediaPeriod.getTrackGroups();
        TrackSelectorResult selectorResult = selectTracks(f, windowAnimations);
        long startPositionUs = this.mediaPeriodInfo.values;
        // A start at or past CampaignStorageManager$storage$2 is pulled back one unit when that
        // value is not the sentinel. For example, 10_000_000 becomes 9_999_999, and 0 stays 0
        // through max.
        if (this.mediaPeriodInfo.CampaignStorageManager$storage$2 != -9223372036854775807L && startPositionUs >= this.mediaPeriodInfo.CampaignStorageManager$storage$2) {
            startPositionUs = Math.max(0L, this.mediaPeriodInfo.CampaignStorageManager$storage$2 - 1);
        }
        long newStartPositionUs = applyTrackSelection(selectorResult, startPositionUs, false);
        // If the period moves the start from 2_000_000 to 1_500_000, the offset grows by 500_000.
        // Renderer-side positions then keep lining up with the new start.
        this.rendererPositionOffsetUs += this.mediaPeriodInfo.values - newStartPositionUs;
        // The info is rebuilt from the start position the period returned.
        this.mediaPeriodInfo = this.mediaPeriodInfo.CampaignStorageManager$storage$2(newStartPositionUs);
    }

    public void reevaluateBuffer(long j) {
        // Assertions.checkState throws IllegalStateException when a holder with a successor is
        // asked to reevaluate.
        Assertions.checkState(hasNoNext());
        if (this.prepared) {
            this.mediaPeriod.reevaluateBuffer(toRendererTime(j));
        }
    }

    public void continueLoading(long j) {
        Assertions.checkState(hasNoNext());
        long rendererTime = toRendererTime(j);
        // The position is converted by subtracting the offset and handed to mediaPeriod.invoke;
        // the tail-only check above applies here too.
        this.mediaPeriod.invoke(rendererTime);
    }

    public TrackSelectorResult selectTracks(float f, Timeline windowAnimations) throws ExoPlaybackException {
        // Passes the MediaPeriodId this holder was created with. Each non-null selection is then
        // told the playback speed f.
        TrackSelectorResult selectorResult = this.trackSelector.selectTracks(this.rendererCapabilities, getTimeline(), this.mediaPeriodInfo.valueOf, windowAnimations);
        for (ExoTrackSelection selection : selectorResult.selections) {
            if (selection != null) {
                selection.onPlaybackSpeed(f);
            }
        }
        return selectorResult;
    }

    public long applyTrackSelection(TrackSelectorResult trackSelectorResult, long j, boolean z) {
        // A fresh all-false array is passed as the last argument of mediaPeriod.selectTracks.
        return applyTrackSelection(trackSelectorResult, j, z, new boolean[this.rendererCapabilities.length]);
    }

    public long applyTrackSelection(TrackSelectorResult trackSelectorResult, long j, boolean z, boolean[] zArr) {
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean[] zArr2 = this.streamResetFlags;
            // With z true every flag is false; otherwise a renderer is flagged only where the new
            // result matches the stored one for that index.
            zArr2[i] = !z && trackSelectorResult.isEquivalent(this.trackSelectorResult, i);
        }
        // Order matters: disableStreams reads the old result, so it runs before the swap, and
        // enableStreams runs after it on the new one.
        clearDisabledStreams(this.sampleStreams);
        disableStreams();
        this.trackSelectorResult = trackSelectorResult;
        enableStreams();
        // The period may return a position other than j; handlePrepared uses it to shift the
        // offset.
        long positionUs = this.mediaPeriod.selectTracks(trackSelectorResult.selections, this.streamResetFlags, this.sampleStreams, zArr, j);
        // Renderers of track type -2 get no stream from the period; enabled ones get an
        // EmptySampleStream here.
        createStreams(this.sampleStreams);
        // mayHaveStream is recomputed: true only when some non-null stream belongs to a renderer
        // whose track type is not -2.
        this.mayHaveStream = false;
        int i2 = 0;
        while (true) {
            SampleStream[] streams = this.sampleStreams;
            if (i2 >= streams.length) {
                return positionUs;
            }
            if (streams[i2] != null) {
                // Each non-null stream must match an enabled renderer, and each null stream a null
                // selection; a mismatch throws IllegalStateException.
                Assertions.checkState(trackSelectorResult.isRendererEnabled(i2));
                if (this.rendererCapabilities[i2].getTrackType() != -2) {
                    this.mayHaveStream = true;
                }
            } else {
                Assertions.checkState(trackSelectorResult.selections[i2] == null);
            }
            i2++;
        }
    }

    /**
     * Selections are disabled, when this is the tail, before the period goes back to
     * mediaSourceList.
     */
    public void release() {
        disableStreams();
        releaseMediaPeriod(this.mediaSourceList, this.mediaPeriod);
    }

    public void setNext(MediaPeriodHolder mediaPeriodHolder) {
        // Setting the same successor does nothing. Any change disables the selections and, when
        // the new next is null, enables them again.
        if (mediaPeriodHolder == this.next) {
            return;
        }
        disableStreams();
        this.next = mediaPeriodHolder;
        enableStreams();
    }

    public MediaPeriodHolder getNext() {
        return this.next;
    }

    public TrackGroupArray getTimeline() {
        return this.timeline;
    }

    public TrackSelectorResult getTrackSelectorResult() {
        return this.trackSelectorResult;
    }

    public void applyClipping() {
        // Only a ClippingMediaPeriod is updated. Its clip runs from 0 to mediaPeriodInfo.invoke,
        // with the sentinel mapped to Long.MIN_VALUE.
        if (this.mediaPeriod instanceof ClippingMediaPeriod) {
            long j = this.mediaPeriodInfo.invoke;
            if (this.mediaPeriodInfo.invoke == -9223372036854775807L) {
                j = Long.MIN_VALUE;
            }
            ((ClippingMediaPeriod) this.mediaPeriod).updateClipping(0L, j);
        }
    }

    private void disableStreams() {
        if (!hasNoNext()) {
            return;
        }
        for (int i = 0; i < this.trackSelectorResult.length; i++) {
            boolean rendererEnabled = this.trackSelectorResult.isRendererEnabled(i);
            ExoTrackSelection selection = this.trackSelectorResult.selections[i];
            if (rendererEnabled && selection != null) {
                selection.disable();
            }
        }
    }

    private void enableStreams() {
        if (!hasNoNext()) {
            return;
        }
        for (int i = 0; i < this.trackSelectorResult.length; i++) {
            boolean rendererEnabled = this.trackSelectorResult.isRendererEnabled(i);
            ExoTrackSelection selection = this.trackSelectorResult.selections[i];
            if (rendererEnabled && selection != null) {
                selection.enable();
            }
        }
    }

    /**
     * Clears every slot of a track-type -2 renderer before reselection, so the period is never
     * handed a stream of its own in those slots.
     */
    private void clearDisabledStreams(SampleStream[] streams) {
        int i = 0;
        while (true) {
            RendererCapabilities[] rendererCapabilitiesArr = this.rendererCapabilities;
            if (i >= rendererCapabilitiesArr.length) {
                return;
            }
            if (rendererCapabilitiesArr[i].getTrackType() == -2) {
                streams[i] = null;
            }
            i++;
        }
    }

    private void createStreams(SampleStream[] streams) {
        int i = 0;
        while (true) {
            RendererCapabilities[] rendererCapabilitiesArr = this.rendererCapabilities;
            if (i >= rendererCapabilitiesArr.length) {
                return;
            }
            if (rendererCapabilitiesArr[i].getTrackType() == -2 && this.trackSelectorResult.isRendererEnabled(i)) {
                streams[i] = new EmptySampleStream();
            }
            i++;
        }
    }

    private boolean hasNoNext() {
        return this.next == null;
    }

    private static MediaPeriod createMediaPeriod(MediaSource.MediaPeriodId mediaPeriodId, onMenuItemActionCollapse mediaSourceList, Allocator allocator, long j, long j2) {
        MediaPeriod mediaPeriod = mediaSourceList.Instrument(mediaPeriodId, allocator, j);
        // mediaSourceList creates the period at position j. A j2 other than the sentinel wraps it
        // with a clip from 0 to j2 and an initial discontinuity enabled.
        return j2 != -9223372036854775807L ? new ClippingMediaPeriod(mediaPeriod, true, 0L, j2) : mediaPeriod;
    }

    private static void releaseMediaPeriod(onMenuItemActionCollapse mediaSourceList, MediaPeriod mediaPeriod) {
        boolean z = mediaPeriod instanceof ClippingMediaPeriod;
        try {
            // A clipped period's inner period is released, since that inner period is the one
            // mediaSourceList created.
            if (z) {
                mediaSourceList.$values(((ClippingMediaPeriod) mediaPeriod).mediaPeriod);
            } else {
                mediaSourceList.$values(mediaPeriod);
            }
        } catch (RuntimeException e) {
            // A RuntimeException during release goes to findGroupIndex.invoke with a message and
            // does not reach the caller.
            findGroupIndex.invoke("Period release failed.", e);
        }
    }
}
