package o;

import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * One media period in a chain linked through next. It holds the renderer offset, the track
 * selection and the sample streams. Selections are enabled or disabled only while this holder has
 * no next.
 */
final class MediaPeriodHolder {
    private MediaPeriodHolder next;
    public boolean prepared;
    private setSupportAllCaps trackSelectorResult;
    private final setAutoSizeTextTypeUniformWithPresetSizes trackSelector;
    private setMaxActivityCount timeline;
    public final Object uid;
    public final ActivityChooserModel$DefaultSorter mediaPeriod;
    public overridesItemVisibility mediaPeriodInfo;
    public boolean loading;
    private final toMenuAdapter[] rendererCapabilities;
    public boolean mayHaveStream;
    private final onMenuItemActionCollapse mediaSourceList;
    public final ActivityChooserView$3[] sampleStreams;
    private final boolean[] streamResetFlags;
    private long rendererPositionOffsetUs;

    public MediaPeriodHolder(toMenuAdapter[] rendererCapabilities, long j, setAutoSizeTextTypeUniformWithPresetSizes trackSelector,
                             setSupportCompoundDrawablesTintList allocator, onMenuItemActionCollapse mediaSourceList,
                             overridesItemVisibility info, setSupportAllCaps emptyTrackSelectorResult) {
        this.rendererCapabilities = rendererCapabilities;
        this.rendererPositionOffsetUs = j;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        this.uid = info.valueOf.$values;
        this.mediaPeriodInfo = info;
        this.timeline = setMaxActivityCount.$values;
        this.trackSelectorResult = emptyTrackSelectorResult;
        this.sampleStreams = new ActivityChooserView$3[rendererCapabilities.length];
        this.streamResetFlags = new boolean[rendererCapabilities.length];
        this.mediaPeriod = createMediaPeriod(info.valueOf, mediaSourceList, allocator, info.values, info.invoke);
    }

    /**
     * Adds the offset, so with an offset of 1000, 500 becomes 1500. toRendererTime subtracts it
     * again.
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

    /**
     * Start position plus the current offset.
     */
    public long getStartPositionRendererTime() {
        return this.mediaPeriodInfo.values + this.rendererPositionOffsetUs;
    }

    public boolean isFullyBuffered() {
        // Counts as fully buffered when no stream was created, or when the period reports
        // Long.MIN_VALUE.
        return this.prepared && (!this.mayHaveStream || this.mediaPeriod.Instrument() == Long.MIN_VALUE);
    }

    /**
     * Before preparation this is the start position. A Long.MIN_VALUE result, or having no stream,
     * falls back to mediaPeriodInfo.CampaignStorageManager$storage$2.
     */
    public long getBufferedPositionUs() {
        if (!this.prepared) {
            return this.mediaPeriodInfo.values;
        }
        long bufferedPositionUs = this.mayHaveStream ? this.mediaPeriod.Instrument() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE ? this.mediaPeriodInfo.CampaignStorageManager$storage$2 : bufferedPositionUs;
    }

    public long getNextLoadPositionUs() {
        // Returns 0 until prepared.
        return !this.prepared ? 0L : this.mediaPeriod.$values();
    }

    public void handlePrepared(float f, getWindowAnimations windowAnimations) throws ExoPlaybackException {
        // prepared and timeline must be set before selectTracks, because selectTracks reads
        // getTimeline().
        this.prepared = true;
        this.timeline = this.mediaPeriod.invoke();
        setSupportAllCaps selectorResult = selectTracks(f, windowAnimations);
        long startPositionUs = this.mediaPeriodInfo.values;
        // When that value is not the -9223372036854775807 sentinel and the start reaches it, the
        // start is pulled just below it, with 0 as the floor. For example, 5000 and 5000 give
        // 4999.
        if (this.mediaPeriodInfo.CampaignStorageManager$storage$2 != -9223372036854775807L && startPositionUs >= this.mediaPeriodInfo.CampaignStorageManager$storage$2) {
            startPositionUs = Math.max(0L, this.mediaPeriodInfo.CampaignStorageManager$storage$2 - 1);
        }
        long newStartPositionUs = applyTrackSelection(selectorResult, startPositionUs, false);
        // The offset absorbs the shift in start position. A start of 1000 moved to 800 adds 200 to
        // the offset.
        this.rendererPositionOffsetUs += this.mediaPeriodInfo.values - newStartPositionUs;
        this.mediaPeriodInfo = this.mediaPeriodInfo.CampaignStorageManager$storage$2(newStartPositionUs);
    }

    public void reevaluateBuffer(long j) {
        findInsertIndex.valueOf(hasNoNext());
        if (this.prepared) {
            this.mediaPeriod.Instrument(toRendererTime(j));
        }
    }

    public void continueLoading(long j) {
        findInsertIndex.valueOf(hasNoNext());
        long rendererTime = toRendererTime(j);
        this.mediaPeriod.invoke(rendererTime);
    }

    public setSupportAllCaps selectTracks(float f, getWindowAnimations windowAnimations) throws ExoPlaybackException {
        // Each non-null selection gets the value f.
        setSupportAllCaps selectorResult = this.trackSelector.valueOf(this.rendererCapabilities, getTimeline(), this.mediaPeriodInfo.valueOf, windowAnimations);
        for (getAutoSizeTextType selection : selectorResult.CampaignStorageManager$storage$2) {
            if (selection != null) {
                selection.CampaignStorageManager$storage$2(f);
            }
        }
        return selectorResult;
    }

    public long applyTrackSelection(setSupportAllCaps trackSelectorResult, long j, boolean z) {
        // Uses a new all-false array with one slot per renderer.
        return applyTrackSelection(trackSelectorResult, j, z, new boolean[this.rendererCapabilities.length]);
    }

    public long applyTrackSelection(setSupportAllCaps trackSelectorResult, long j, boolean z, boolean[] zArr) {
        for (int i = 0; i < trackSelectorResult.invoke; i++) {
            boolean[] zArr2 = this.streamResetFlags;
            // When z is true, every reset flag is false.
            zArr2[i] = !z && trackSelectorResult.$values(this.trackSelectorResult, i);
        }
        // Selections are disabled against the old result before it is replaced, and enabled
        // against the new one afterwards.
        clearDisabledStreams(this.sampleStreams);
        disableStreams();
        this.trackSelectorResult = trackSelectorResult;
        enableStreams();
        long positionUs = this.mediaPeriod.$values(trackSelectorResult.CampaignStorageManager$storage$2, this.streamResetFlags, this.sampleStreams, zArr, j);
        // Streams for renderers whose MapInfo() is -2 are created here, after the period has
        // filled the array.
        createStreams(this.sampleStreams);
        this.mayHaveStream = false;
        int i2 = 0;
        while (true) {
            ActivityChooserView$3[] streams = this.sampleStreams;
            if (i2 >= streams.length) {
                return positionUs;
            }
            if (streams[i2] != null) {
                findInsertIndex.valueOf(trackSelectorResult.Instrument(i2));
                if (this.rendererCapabilities[i2].MapInfo() != -2) {
                    // mayHaveStream becomes true only for a non-null stream of a renderer whose
                    // MapInfo() is not -2.
                    this.mayHaveStream = true;
                }
            } else {
                findInsertIndex.valueOf(trackSelectorResult.CampaignStorageManager$storage$2[i2] == null);
            }
            i2++;
        }
    }

    public void release() {
        disableStreams();
        releaseMediaPeriod(this.mediaSourceList, this.mediaPeriod);
    }

    public void setNext(MediaPeriodHolder mediaPeriodHolder) {
        // Passing the same holder again does nothing. Because enabling and disabling act only when
        // next is null, linking a holder disables the selections and unlinking with null enables
        // them.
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

    public setMaxActivityCount getTimeline() {
        return this.timeline;
    }

    public setSupportAllCaps getTrackSelectorResult() {
        return this.trackSelectorResult;
    }

    public void applyClipping() {
        // Applies only to the clipping wrapper. The -9223372036854775807 end is passed on as
        // Long.MIN_VALUE.
        if (this.mediaPeriod instanceof readHistoricalDataImpl) {
            long j = this.mediaPeriodInfo.invoke;
            if (this.mediaPeriodInfo.invoke == -9223372036854775807L) {
                j = Long.MIN_VALUE;
            }
            ((readHistoricalDataImpl) this.mediaPeriod).CampaignStorageManager$storage$2(0L, j);
        }
    }

    private void disableStreams() {
        if (!hasNoNext()) {
            return;
        }
        for (int i = 0; i < this.trackSelectorResult.invoke; i++) {
            boolean rendererEnabled = this.trackSelectorResult.Instrument(i);
            getAutoSizeTextType selection = this.trackSelectorResult.CampaignStorageManager$storage$2[i];
            if (rendererEnabled && selection != null) {
                selection.CampaignStorageManager$storage$2();
            }
        }
    }

    private void enableStreams() {
        if (!hasNoNext()) {
            return;
        }
        for (int i = 0; i < this.trackSelectorResult.invoke; i++) {
            boolean rendererEnabled = this.trackSelectorResult.Instrument(i);
            getAutoSizeTextType selection = this.trackSelectorResult.CampaignStorageManager$storage$2[i];
            if (rendererEnabled && selection != null) {
                selection.valueOf();
            }
        }
    }

    /**
     * Slots of renderers whose MapInfo() is -2 reach the period as null, and createStreams refills
     * them afterwards.
     */
    private void clearDisabledStreams(ActivityChooserView$3[] streams) {
        int i = 0;
        while (true) {
            toMenuAdapter[] rendererCapabilitiesArr = this.rendererCapabilities;
            if (i >= rendererCapabilitiesArr.length) {
                return;
            }
            if (rendererCapabilitiesArr[i].MapInfo() == -2) {
                streams[i] = null;
            }
            i++;
        }
    }

    private void createStreams(ActivityChooserView$3[] streams) {
        int i = 0;
        while (true) {
            toMenuAdapter[] rendererCapabilitiesArr = this.rendererCapabilities;
            if (i >= rendererCapabilitiesArr.length) {
                return;
            }
            if (rendererCapabilitiesArr[i].MapInfo() == -2 && this.trackSelectorResult.Instrument(i)) {
                streams[i] = new setOnChooseActivityListener();
            }
            i++;
        }
    }

    private boolean hasNoNext() {
        return this.next == null;
    }

    private static ActivityChooserModel$DefaultSorter createMediaPeriod(onChooseActivity.values mediaPeriodId, onMenuItemActionCollapse mediaSourceList, setSupportCompoundDrawablesTintList allocator, long j, long j2) {
        ActivityChooserModel$DefaultSorter mediaPeriod = mediaSourceList.Instrument(mediaPeriodId, allocator, j);
        // Wraps the period from 0 to j2 unless j2 is the -9223372036854775807 sentinel.
        return j2 != -9223372036854775807L ? new readHistoricalDataImpl(mediaPeriod, true, 0L, j2) : mediaPeriod;
    }

    private static void releaseMediaPeriod(onMenuItemActionCollapse mediaSourceList, ActivityChooserModel$DefaultSorter mediaPeriod) {
        // A wrapped period is released through its inner period. A RuntimeException is logged
        // rather than rethrown.
        boolean z = mediaPeriod instanceof readHistoricalDataImpl;
        try {
            if (z) {
                mediaSourceList.$values(((readHistoricalDataImpl) mediaPeriod).valueOf);
            } else {
                mediaSourceList.$values(mediaPeriod);
            }
        } catch (RuntimeException e) {
            findGroupIndex.invoke("Period release failed.", e);
        }
    }
}
