/*
 * Abstract Android view that turns ExoPlayer callbacks into named events with map payloads and
 * passes them to registered PlayerEventListener objects through sendEvent. Subclasses supply the
 * player through getType; when it returns null, the rate and track code that needs the player does
 * nothing. Each constructor builds a dispatcher, a track helper that calls back into that
 * dispatcher, playback state and a view helper, then attaches the dispatcher to this view through
 * a weak reference. An "onError" event can be absorbed by one retry or reload per "play" event,
 * governed by the shared autoRetryPending flag and the stored videoSource.
 */
package com.alneren.video.players;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VMAX;
import com.alneren.video.base.VideoSource;
import com.alneren.video.quickmarkview.QuickMarkView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import core.WatermarkViewManager;

import o.Callbacks;
import kotlin.collections.CollectionsKt;
import o.ErrorInfo;
import o.EventDispatcher;
import o.Factory;
import o.PlaybackLifecycle;
import o.PlaybackState;
import o.PlayerEvent;
import o.PlayerEventListener;
import o.StackTraces;
import o.TrackHelper;
import o.ViewHelper;

/**
 * Base view for ExoPlayer-backed video playback. Provides shared logic for host lifecycle
 * handling, audio focus, event dispatching to listeners, error retries and track selection.
 */
public abstract class FCBaseExoPlayerView extends PlayerView implements PlaybackLifecycle.Host, Player.Listener {

    /**
     * Every access synchronizes on this list. Entries are unique by equals, because
     * addEventListener checks contains before adding.
     */
    private final List<PlayerEventListener> eventListeners = new ArrayList<>();
    private final PlaybackLifecycle lifecycle;
    /**
     * Set only when losing focus pauses playback that was running, so regaining focus resumes only
     * what the focus loss stopped.
     */
    private boolean resumeOnAudioFocus;
    private TrackHelper trackHelper;
    private EventDispatcher eventDispatcher;
    private final PlaybackState playbackState;
    /**
     * Armed on each "play" event and cleared when handleRetry uses it, which allows at most one
     * automatic recovery per play request. It starts armed, so an error before any "play" event
     * can also be recovered once.
     */
    private boolean autoRetryPending = true;
    /**
     * Source that an AUTO_RESTART error reloads; handleRetry clears it after reloading.
     */
    private VideoSource videoSource;
    private QuickMarkView quickMarkView;
    private final ViewHelper viewHelper;
    private View playerView;
    private WatermarkViewManager.Controller watermarkController;

    public FCBaseExoPlayerView(Context context) {
        super(context);
        this.lifecycle = new PlaybackLifecycle(getContext());
        // The dispatcher must exist before the track helper, which takes it as its callback; the
        // cast requires the dispatcher to implement Callbacks.Callback.
        eventDispatcher = Factory.createDispatcher();
        trackHelper = Factory.createTrackHelper(getContext(), (Callbacks.Callback) eventDispatcher);
        // The state object holds this view only weakly, and getDuration is read once, here, during
        // construction.
        playbackState = new PlaybackState(new WeakReference<>(this), getDuration());
        viewHelper = new ViewHelper(getContext());
        log(Log.VERBOSE, "init FCBaseExoPlayerView", null);
        // Attaching runs last, after every field it could reach has been set.
        eventDispatcher.attach(new WeakReference<>(this));
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public FCBaseExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lifecycle = new PlaybackLifecycle(getContext());
        eventDispatcher = Factory.createDispatcher();
        trackHelper = Factory.createTrackHelper(getContext(), (Callbacks.Callback) eventDispatcher);
        playbackState = new PlaybackState(new WeakReference<>(this), getDuration());
        viewHelper = new ViewHelper(getContext());
        log(Log.VERBOSE, "init FCBaseExoPlayerView", null);
        eventDispatcher.attach(new WeakReference<>(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleRes is passed as 0.
        super(context, attrs, defStyleAttr, 0);
        this.lifecycle = new PlaybackLifecycle(getContext());
        eventDispatcher = Factory.createDispatcher();
        trackHelper = Factory.createTrackHelper(getContext(), (Callbacks.Callback) eventDispatcher);
        playbackState = new PlaybackState(new WeakReference<>(this), getDuration());
        viewHelper = new ViewHelper(getContext());
        log(Log.VERBOSE, "init FCBaseExoPlayerView", null);
        eventDispatcher.attach(new WeakReference<>(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.lifecycle = new PlaybackLifecycle(getContext());
        eventDispatcher = Factory.createDispatcher();
        trackHelper = Factory.createTrackHelper(getContext(), (Callbacks.Callback) eventDispatcher);
        playbackState = new PlaybackState(new WeakReference<>(this), getDuration());
        viewHelper = new ViewHelper(getContext());
        log(Log.VERBOSE, "init FCBaseExoPlayerView", null);
        eventDispatcher.attach(new WeakReference<>(this));
    }

    protected final PlaybackLifecycle getLifecycle() {
        return lifecycle;
    }

    public final TrackHelper getTrackHelper() {
        return trackHelper;
    }

    /**
     * Later bitrate caps, track choices and track events all go through the helper set here.
     */
    public final void setExoTrackHandler(TrackHelper trackHelper) {
        this.trackHelper = trackHelper;
    }

    /**
     * A null result means no player; setPlayBackRate, onTrackSelected and onTracksChanged then
     * return without acting.
     */
    public abstract ExoPlayer getType();

    protected final PlaybackState getPlaybackState() {
        return playbackState;
    }

    protected final ViewHelper getViewHelper() {
        return viewHelper;
    }

    public final QuickMarkView getQmView() {
        return quickMarkView;
    }

    public final void setQmView(QuickMarkView quickMarkView) {
        this.quickMarkView = quickMarkView;
    }

    @Override
    public void onAudioFocusChanged(boolean hasFocus) {
        log(Log.VERBOSE, "audioFocusChanged", null);
        // Example: while playing, focus is lost, so the view pauses and sets the flag; on
        // regaining focus the flag is cleared and play runs. If the view was already paused when
        // focus was lost, the flag stays false and regaining focus does not start playback.
        if (!hasFocus) {
            if (isPlaying()) {
                pause();
                resumeOnAudioFocus = true;
            }
        }
        // resumeOnAudioFocus is cleared once used, so a later focus gain resumes only after a
        // new focus-loss pause.
        if (hasFocus && resumeOnAudioFocus) {
            resumeOnAudioFocus = false;
            play();
        }
    }

    @Override
    public void onAudioBecomingNoisy() {
        log(Log.VERBOSE, "onAudioBecomingNoisy", null);
        pause();
    }

    @Override
    public void onHostPause() {
        log(Log.VERBOSE, "onHostPause", null);
        // The lifecycle's listeners are cleared on pause, and register(this) in onHostResume adds
        // this host back, so each resume registers it again.
        lifecycle.onPause();
        lifecycle.clearListeners();
    }

    @Override
    public void onHostResume() {
        log(Log.VERBOSE, "onHostResume", null);
        lifecycle.register(this);
    }

    @Override
    public void destroy() {
        log(Log.VERBOSE, "clear", null);
        // Only the dispatcher and state are torn down; listeners added through addEventListener
        // stay in the list.
        eventDispatcher.destroy();
        playbackState.reset();
    }

    protected final void onVideoSet() {
        log(Log.VERBOSE, "onVideoSet", null);
    }

    protected final void onVideoLoaded(VideoSource videoSource) {
        // Track state is reset before listeners hear "video_loaded", whose payload carries the
        // source under "videoSource".
        trackHelper.reset();
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("videoSource", videoSource);
        sendEvent("video_loaded", eventData);
    }

    @Override
    public void sendEvent(String eventName, Map<String, Object> eventData) {
        // The whole dispatch runs under the list lock, including listener callbacks and any retry
        // or loadVideo call made by handleRetry. Java locks are reentrant, so a listener on the
        // same thread can still add or remove listeners.
        synchronized (eventListeners) {

            // A "play" event re-arms automatic recovery. An "onError" event needs a non-null map,
            // because handleRetry reads from it, and the event reaches no listener when
            // handleRetry returns true.
            if (Objects.equals("play", eventName)) {
                autoRetryPending = true;
            } else if (Objects.equals("onError", eventName)) {
                if (handleRetry(eventData)) return;
            }

            // Listeners are iterated from a list built by CollectionsKt.toList rather than the
            // field itself, so the loop walks a separate list while listeners run.
            for (PlayerEventListener eventListener : CollectionsKt.toList(eventListeners)) {
                // Each listener gets its own PlayerEvent, but all of them share the same eventData
                // map.
                eventListener.onEvent(new PlayerEvent(eventName).withData(eventData));
            }
        }
    }

    /**
     * Retries or restarts playback once per play request, depending on the error's retry type.
     * Returns true when the error was handled and must not be forwarded to listeners.
     */
    private boolean handleRetry(Map<String, Object> eventData) {
        boolean handled = false;
        Object retryType = eventData.get("retryType");

        // Example: after "play", an error with retryType "AUTO_RETRY" clears the flag, calls retry
        // and stays hidden from listeners. A second such error before the next "play" is
        // forwarded.
        if (Objects.equals(eventData.get("retryType"), "AUTO_RETRY") && autoRetryPending) {
            autoRetryPending = false;
            handled = true;
            retry();
        } else if (Objects.equals(retryType, "AUTO_RESTART") && autoRetryPending) {
            VideoSource video = videoSource;
            // With no stored source, an AUTO_RESTART error is forwarded and the flag stays armed.
            if (video != null) {
                autoRetryPending = false;
                handled = true;
                loadVideo(video);
                // Once cleared, a later AUTO_RESTART can only reload if setVideoSource stores a
                // source again.
                videoSource = null;
            }
        }
        return handled;
    }

    @Override
    public void addEventListener(PlayerEventListener eventListener) {
        synchronized (eventListeners) {
            // A listener that is already present is not added again; the repeat is logged at INFO.
            if (!eventListeners.contains(eventListener)) {
                eventListeners.add(eventListener);
            } else {
                logEvent(Log.INFO, "addEventListener", "id :" + eventListener);
            }
        }
    }

    @Override
    public void removeEventListener(PlayerEventListener eventListener) {
        log(Log.VERBOSE, "removeEventListener", null);
        synchronized (eventListeners) {
            eventListeners.remove(eventListener);
        }
    }

    @Override
    public void updateBitRate(int maxVideoBitrate) {
        log(Log.VERBOSE, "updateBitRate " + maxVideoBitrate, null);
        // The cap goes to the track helper, whose getMaxBitrate supplies the "maxBitrate" field of
        // later track events.
        trackHelper.setBitRate(maxVideoBitrate);
    }

    @Override
    public void setSelectedVideoTrack(String type, Object value) {
        log(Log.VERBOSE, "setSelectedVideoTrack", null);
        trackHelper.setVideoTrack(type, value);
    }

    @Override
    public void setSelectedAudioTrack(String type, Object value) {
        log(Log.VERBOSE, "setSelectedAudioTrack", null);
        trackHelper.setAudioTrack(type, value);
    }

    @Override
    public void setSelectedTextTrack(String type, Object value) {
        log(Log.VERBOSE, "setSelectedTextTrack", null);
        trackHelper.setTextTrack(type, value);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        logEvent(Log.INFO, "onPositionDiscontinuity", "oldPosition:" + oldPosition + " newPosition: " + newPosition + " reason " + reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        log(Log.INFO, "onRenderedFirstFrame", null);
        sendEvent("onFirstFrameRendered", new HashMap<>());
    }

    @Override
    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Map<String, Object> eventData = new HashMap<>();
        // retryType comes from the numeric error code through ErrorInfo.Helper, and handleRetry
        // compares it with "AUTO_RETRY" and "AUTO_RESTART".
        eventData.put("errorCode", error.getErrorCodeName());
        eventData.put("errorMessage", error.getLocalizedMessage());
        eventData.put("stackTrace", StackTraces.stackTraceToString(error));
        eventData.put("failedUrls", playbackState.getFailedUrls());
        eventData.put("retryType", ErrorInfo.Helper.getRetryType(error.errorCode));
        eventData.put("errorMetaData", ErrorInfo.Helper.getErrorMetaData(error));
        sendEvent("onError", eventData);

        // Logging follows sendEvent, so it runs even when a retry kept the error from listeners.
        logEvent(Log.ERROR, "ExoPlayer:onPlayerError", eventData.toString());
    }

    @Override
    public void onMetadata(Metadata metadata) {
        List<Map<String, Object>> metaDataList = new ArrayList<>();
        for (int i = 0, count = metadata.length(); i < count; i++) {
            Metadata.Entry entry = metadata.get(i);
            // Only ID3 frames and EventMessage entries become entries in the list; other metadata
            // types are skipped.
            if (entry instanceof Id3Frame) {
                // ID3 frames other than TextInformationFrame keep their id with an empty value.
                // Example: a text frame plus one other ID3 frame yield two maps, one with the text
                // and one with "".
                String value = "";
                if (entry instanceof TextInformationFrame) {
                    value = ((TextInformationFrame) entry).value;
                }
                Map<String, Object> metaData = new HashMap<>();
                metaData.put("identifier", ((Id3Frame) entry).id);
                metaData.put("value", value);
                metaDataList.add(metaData);
            } else if (entry instanceof EventMessage) {
                Map<String, Object> metaData = new HashMap<>();

                EventMessage event = (EventMessage) entry;
                metaData.put("identifier", event.schemeIdUri);
                metaData.put("value", event.value);
                metaDataList.add(metaData);

                logEvent(Log.ERROR, "", "EventMessage " + event.value);
            }
        }
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("timedMetadataList", metaDataList);
        // The event is sent even when no entry matched, carrying an empty list.
        sendEvent("timedMetadata", eventData);
    }

    @Override
    public void setTextTracks(ArrayList<Map<String, Object>> vttTrackInfo) {
        logEvent(Log.INFO, "onTrackSelected  ", "setTextTracks");
        TrackHelper.publishTextTracks(vttTrackInfo);
    }

    @Override
    public void setPlayBackRate(float value) {
        boolean isPlayBackRate0 = value == 0;
        // Zero is ignored rather than passed on as a speed.
        if (isPlayBackRate0) {
            return;
        }
        ExoPlayer player = getType();
        if (player != null) {
            // Pitch stays 1, so a value of 2 doubles the speed without changing the pitch.
            PlaybackParameters param = new PlaybackParameters(value, 1);
            player.setPlaybackParameters(param);
        }
    }

    public final void onTrackSelected(Format format, TrackGroup trackGroup) {
        // With a player present, format must not be null, because it is logged via toString.
        if (getType() != null) {
            Map<String, Object> eventData = new HashMap<>();

            eventData.put("actualBitrate", playbackState.getActualBitrate());
            eventData.put("maxBitrate", trackHelper.getMaxBitrate());
            // fillTrackInfo adds the track group and format fields to the same map that already
            // holds the two bitrates.
            TrackHelper.fillTrackInfo(trackGroup, format, eventData);

            sendEvent("onTrackSelected", eventData);
            logEvent(Log.INFO, "onTrackSelected  ", format.toString());
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);

        if (getType() != null) {

            Map<String, Object> eventData = new HashMap<>();

            // The payload reflects what the track helper currently reports, not anything read from
            // the tracks argument, which is only logged.
            eventData.put("audioTrackInfo", trackHelper.getAudioTrackInfo());
            eventData.put("videoTrackInfo", trackHelper.getVideoTrackInfo());
            eventData.put("textTrackInfo", trackHelper.getTextTrackInfo());
            eventData.put("actualBitrate", playbackState.getActualBitrate());
            eventData.put("maxBitrate", trackHelper.getMaxBitrate());

            sendEvent("videoInfoKnown", eventData);

            logEvent(Log.INFO, "onTracksChanged  ", tracks.toString());
        }
    }

    /**
     * Empty here; subclasses can override it.
     */
    public void onPlayerRelease() {}

    /** The host's view over the video (its controls), if it set one; ads count it as a friendly obstruction. */
    public final View getPlayerView() {
        return playerView;
    }

    public final void setPlayerView(View playerView) {
        this.playerView = playerView;
    }

    /**
     * While this is null, prepareForAd and resumeContent skip the watermark.
     */
    public final void setWatermarkController(WatermarkViewManager.Controller controller) {
        this.watermarkController = controller;
    }

    /** An ad is about to show: the watermark is hidden under it. */
    public void prepareForAd() {
        if (watermarkController != null) {
            watermarkController.hide();
        }
    }

    /**
     * The content comes back after an ad: the watermark shows again and, with
     * VMAX.RESUME_LIVE_EDGE, a live stream goes on at its live edge.
     */
    public void resumeContent(int contentResumeMode) {
        if (watermarkController != null) {
            watermarkController.show();
        }
        // Any other mode, or content that is not live, only brings the watermark back.
        if (contentResumeMode == VMAX.RESUME_LIVE_EDGE && isLive()) {
            seekToLive();
        }
    }

    /** Plays the content, keeping the screen on. */
    public void startPlayback() {
        // No code in this class sets keep-screen-on back to false.
        setKeepScreenOn(true);
        play();
    }

    @Override
    public boolean isFeatureEnabled() {
        // Always false here; subclasses can override it.
        return false;
    }
}
