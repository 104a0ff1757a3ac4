package o;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * What a player view reports with its errors and track events: the addresses whose loads failed
 * and the bitrate of the video being played, gathered from the player it is attached to. The view
 * is held weakly, so the state never keeps a detached view alive.
 */
public final class PlaybackState implements AnalyticsListener, BandwidthMeter.EventListener {
    private final WeakReference<? extends PlaybackLifecycle.Host> viewRef;
    private final List<String> failedUrls = new ArrayList<>();
    private int actualBitrate = Format.NO_VALUE;
    private long bandwidthEstimate = Format.NO_VALUE;

    public PlaybackState(WeakReference<? extends PlaybackLifecycle.Host> viewRef, long duration) {
        this.viewRef = viewRef;
    }

    /** Starts gathering from the view's player. */
    public void attach(ExoPlayer player) {
        player.addAnalyticsListener(this);
    }

    public synchronized List<String> getFailedUrls() {
        return new ArrayList<>(failedUrls);
    }

    public int getActualBitrate() {
        return actualBitrate;
    }

    /** The network's last bandwidth estimate (bits per second), from the player's bandwidth meter. */
    public long getBandwidthEstimate() {
        return bandwidthEstimate;
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        bandwidthEstimate = bitrateEstimate;
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        onBandwidthSample(totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    public synchronized void reset() {
        failedUrls.clear();
        actualBitrate = Format.NO_VALUE;
        bandwidthEstimate = Format.NO_VALUE;
    }

    @Override
    public synchronized void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled) {
        if (viewRef.get() != null && loadEventInfo.uri != null) {
            failedUrls.add(loadEventInfo.uri.toString());
        }
    }

    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        boolean video = mediaLoadData.trackType == C.TRACK_TYPE_VIDEO || mediaLoadData.trackType == C.TRACK_TYPE_DEFAULT;
        if (video && mediaLoadData.trackFormat != null && mediaLoadData.trackFormat.height != Format.NO_VALUE) {
            actualBitrate = mediaLoadData.trackFormat.bitrate;
        }
    }
}
