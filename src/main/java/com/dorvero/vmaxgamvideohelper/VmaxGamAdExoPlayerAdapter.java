/*
 * Plays IMA SDK video ads through a Media3 ExoPlayer shown in a caller-supplied PlayerView, as the
 * VideoAdPlayer the IMA SDK drives. loadAd builds a fresh player for the ad URL and prepares it
 * paused; a player listener reports the first ready state to the VmaxAdHelperListener and forwards
 * end and error events to every registered IMA callback. playAd applies the app-wide mute flag,
 * starts playback and starts a timer that posts progress updates to the main thread every 250 ms.
 * pauseAd and stopAd pause the player and cancel that timer, and release tears down the timer,
 * player and view. playAd before loadAd does nothing, because no player exists until loadAd runs.
 */
package com.dorvero.vmaxgamvideohelper;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.interfaces.VmaxAdHelperListener;
import com.dorvero.ng.utilities.VmaxLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The class holds a single ad at a time: each loadAd replaces the player and the loadedAdMediaInfo
 * that every callback receives.
 */
public final class VmaxGamAdExoPlayerAdapter implements VideoAdPlayer {

    /**
     * These two values equal the delay and period passed to the timer in startAdTracking, so
     * progress is first reported 250 ms after play and then about four times a second.
     */
    private static final long POLLING_TIME_MS = 250L;
    private static final long INITIAL_DELAY_MS = 250L;

    @NotNull
    public static final VmaxGamAdExoPlayerAdapter.Companion Companion = new VmaxGamAdExoPlayerAdapter.Companion();

    /** Context used for loading ads. */
    @NotNull
    private final Context context;

    /** ExoPlayer instance used to play the ad. */
    private ExoPlayer exoPlayer;

    /**
     * Read only by getVolume to turn the music stream level into a percentage.
     */
    @NotNull
    private final AudioManager audioManager;
    /**
     * Supplied by the caller; initializeExoPlayer attaches each new player to it, and release
     * detaches the player and empties its ad view group.
     */
    @NotNull
    private final PlayerView playerView;

    /**
     * Whether or not the ad has started. Until it has, position and duration are reported as -1.
     */
    private boolean adStarted;

    /**
     * Used as a timer for ad progress polling; every 250ms the
     * [VideoAdPlayer.VideoAdPlayerCallback.onAdProgress] callback is fired.
     */
    private Timer timer;

    /** List of callbacks that listen for events from this class. */
    @NotNull
    private final List<VideoAdPlayer.VideoAdPlayerCallback> videoAdPlayerCallbacks = new ArrayList<>();
    /**
     * Set by loadAd and passed unchanged to every onEnded, onError and onAdProgress call, so it
     * stays null until the first load.
     */
    private AdMediaInfo loadedAdMediaInfo;
    /**
     * Set on the first ready state and not cleared anywhere in this class, so onPrepared fires at
     * most once per adapter, even across several loadAd calls.
     */
    private boolean isAdAlreadyPrepared;

    private VmaxAdHelperListener vmaxAdHelperListener;

    /** Whether ad preparation has timed out; while set, loadAd does nothing. */
    private boolean isPreparationTimedOut;


    /**
     * Unlike getDuration and getCurrentPosition, this does not check adStarted: once a player
     * exists it reports the live position and duration even before playAd, and -1 for both only
     * when the player is null.
     */
    @NotNull
    public VideoProgressUpdate getAdProgress() {
        VideoProgressUpdate update;
        if (this.exoPlayer != null) {
            ExoPlayer player = this.exoPlayer;
            long currentPosition = player.getCurrentPosition();
            ExoPlayer durationPlayer = this.exoPlayer;
            update = new VideoProgressUpdate(currentPosition, durationPlayer.getDuration());
        } else {
            update = new VideoProgressUpdate(-1L, -1L);

        }

        return update;
    }

    /**
     * Integer arithmetic truncates the percentage: a stream level of 7 out of a maximum of 15
     * gives 700 / 15 = 46.
     */
    public int getVolume() {
        return  audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }

    /**
     * While the preparation-timeout flag is set the whole call is skipped, so no player is built
     * and loadedAdMediaInfo keeps its previous value.
     */
    public void loadAd(@NotNull AdMediaInfo adMediaInfo, @NotNull AdPodInfo adPodInfo) {
        if(!this.isPreparationTimedOut) {
            this.loadedAdMediaInfo = adMediaInfo;
            // Releases any earlier player first, so the media item below goes into an empty
            // playlist on a new instance.
            this.initializeExoPlayer();
            MediaItem mediaItem = MediaItem.fromUri(adMediaInfo.getUrl());
            ExoPlayer player = this.exoPlayer;
            player.addMediaItem(mediaItem);
            // The ad is only buffered here; playback starts when the IMA SDK later calls playAd.
            player.setPlayWhenReady(false);
            VmaxLogger.Companion.showDebugLog("Preparing Ad in Exo Player");
            player.prepare();
            // The listener is added after prepare, which is acceptable because readiness is
            // reported asynchronously through the player's own thread; it belongs to this player
            // instance only and is dropped with it on the next loadAd or release.
            player.addListener(new Player.Listener() {
                public void onAudioAttributesChanged(@NotNull AudioAttributes audioAttributes) {
                }

                public void onAudioSessionIdChanged(int audioSessionId) {
                }

                public void onAvailableCommandsChanged(@NotNull Player.Commands availableCommands) {
                }

                public void onCues(@NotNull CueGroup cueGroup) {
                }

                public void onCues(@NotNull List<Cue> cues) {
                }

                public void onDeviceInfoChanged(@NotNull DeviceInfo deviceInfo) {
                }

                public void onDeviceVolumeChanged(int volume, boolean muted) {
                }

                public void onEvents(@NotNull Player player, @NotNull Player.Events events) {
                }

                public void onIsLoadingChanged(boolean isLoading) {
                }

                public void onIsPlayingChanged(boolean isPlaying) {
                }

                public void onLoadingChanged(boolean isLoading) {
                }

                public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
                }

                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                }

                public void onMediaMetadataChanged(@NotNull MediaMetadata mediaMetadata) {
                }

                public void onMetadata(@NotNull Metadata metadata) {
                }

                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                }

                public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {
                }

                // Player.STATE_READY is 3 and Player.STATE_ENDED is 4; the buffering and idle
                // states fall through the switch and are only logged.
                public void onPlaybackStateChanged(int state) {
                    VmaxLogger.Companion.showDebugLog("state: " + state);
                    switch (state) {
                        case 3:
                            // STATE_READY recurs after every rebuffer, so the flag keeps
                            // onPrepared from being sent again on each recovery.
                            if(!isAdAlreadyPrepared) {
                                VmaxLogger.Companion.showDebugLog("Ad prepared in Exo Player");
                                isAdAlreadyPrepared=true;
                                if(vmaxAdHelperListener!=null) {
                                    vmaxAdHelperListener.onPrepared();
                                }
                            }
                            break;
                        case 4:
                            notifyImaSdkAboutAdEnded() ;
                            break;

                    }
                }

                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                }

                // The PlaybackException is only logged here; the IMA callbacks are told which
                // media failed but not why.
                public void onPlayerError(@NotNull PlaybackException error) {
                    VmaxLogger.Companion.showDebugLog("PlaybackException=== " + error.getErrorCodeName());
                    notifyImaSdkAboutAdError(error);
                }

                public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                }

                public void onPlaylistMetadataChanged(@NotNull MediaMetadata mediaMetadata) {
                }

                public void onPositionDiscontinuity(int reason) {
                }

                public void onPositionDiscontinuity(@NotNull Player.PositionInfo oldPosition, @NotNull Player.PositionInfo newPosition, int reason) {
                }

                public void onRenderedFirstFrame() {
                }

                public void onRepeatModeChanged(int repeatMode) {
                }

                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                }

                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                }

                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                }

                public void onSurfaceSizeChanged(int width, int height) {
                }

                public void onTimelineChanged(@NotNull Timeline timeline, int reason) {
                }

                public void onTrackSelectionParametersChanged(@NotNull TrackSelectionParameters parameters) {
                }

                public void onTracksChanged(@NotNull Tracks tracks) {
                }

                public void onVideoSizeChanged(@NotNull VideoSize videoSize) {
                }

                public void onVolumeChanged(float volume) {
                }
            });
        }


    }

    /**
     * Pausing and stopping share one path, so a paused ad keeps its position and can resume
     * through playAd, which restarts the progress timer.
     */
    public void pauseAd(@NotNull AdMediaInfo adMediaInfo) {
        VmaxLogger.Companion.showDebugLog("pauseAd");
        this.stopAdTracking();
    }

    public void playAd(@NotNull AdMediaInfo adMediaInfo) {
        VmaxLogger.Companion.showDebugLog("playAd");
        VmaxManager vmaxManager  = VmaxManager.Companion.getInstance();
        // isAppMuted returns a Boolean; when it is null the volume is left as it is, and the
        // unboxing on the next lines only runs after the null check.
        if(this.exoPlayer != null && vmaxManager.isAppMuted()!=null){
            vmaxManager = VmaxManager.Companion.getInstance();
            Boolean isAppMuted = vmaxManager.isAppMuted();
            if(isAppMuted){
                this.exoPlayer.setVolume(0f);
            }else{
                this.exoPlayer.setVolume(1f);
            }
        }

        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.play();
            // From here on getDuration and getCurrentPosition report real values instead of -1;
            // nothing in this class clears the flag again except setAdStarted.
            this.adStarted = true;
            this.startAdTracking();
        }

    }

    /**
     * Does not stop or release the player; it pauses it and ends polling, leaving teardown to
     * release.
     */
    public void stopAd(@NotNull AdMediaInfo adMediaInfo) {
        VmaxLogger.Companion.showDebugLog("stopAd");
        this.stopAdTracking();
    }

    public void release() {
        try {

            // The timer is cancelled first, so no tick can post a progress update after the player
            // reference is cleared below.
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }

            if (exoPlayer != null) {
                exoPlayer.stop();
            }

            if (exoPlayer != null) {
                exoPlayer.release();
            }

            // With the reference null, getAdProgress falls back to -1 values and queued progress
            // ticks find no player and send nothing.
            exoPlayer = null;
            playerView.setPlayer(null);
            playerView.getAdViewGroup().removeAllViews();

            VmaxLogger.Companion.showDebugLog("Releasing Exoplayer ::");

        }catch (Exception ex) {

        }

    }

    /**
     * Duplicates are not filtered, so adding the same callback twice makes it receive every event
     * twice.
     */
    public void addCallback(@NotNull VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
        this.videoAdPlayerCallbacks.add(videoAdPlayerCallback);

    }

    public void removeCallback(@NotNull VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
        this.videoAdPlayerCallbacks.remove(videoAdPlayerCallback);
    }

    /**
     * Releases any existing player, replaces the reference and attaches the new one to the
     * view with controls hidden.
     */
    private final void initializeExoPlayer() {
        // Decoder fallback lets the renderer try another decoder when the preferred one fails to
        // initialise, instead of failing playback at once.
        DefaultRenderersFactory renderersFactory = (new DefaultRenderersFactory(this.context)).setEnableDecoderFallback(true);
        // Buffer durations in milliseconds: at least 4000 and at most 8000 buffered, playback
        // starts after 500, and resumes after a rebuffer once 1000 are buffered.
        DefaultLoadControl loadControl = (new DefaultLoadControl.Builder()).setBufferDurationsMs(4000, 8000, 500, 1000).build();
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
        }
        // The new player is built after the old one is released, so two players never hold
        // decoders at the same time.
        this.exoPlayer = (new ExoPlayer.Builder(this.context)).setRenderersFactory(renderersFactory).setLoadControl(loadControl).build();
        this.playerView.setShowBuffering(1);
        // Hiding the controller keeps the user from seeking or pausing the ad, so playback state
        // changes only through the IMA SDK calls.
        this.playerView.setUseController(false);
        this.playerView.setPlayer(this.exoPlayer);
    }

    private final void startAdTracking() {
        VmaxLogger.Companion.showDebugLog("startAdTracking");
        // Returning when a timer exists stops repeated playAd calls from stacking several pollers
        // that would each report progress.
        if (this.timer != null) {
            return;
        }
        this.timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
            // TimerTask runs on the timer's background thread, so the player read and the
            // callbacks are moved onto the main looper's thread.
            Handler handler = new Handler(Looper.getMainLooper());
            final VmaxGamAdExoPlayerAdapter adapter = VmaxGamAdExoPlayerAdapter.this;


            // Progress is reported to the IMA callbacks on the main thread
            handler.post(new Runnable() {
                public final void run() {
                        // The player can be released between scheduling and running this post, so
                        // the null check drops that late tick.
                        if (adapter.getExoPlayer() != null) {
                            adapter.notifyImaSdkAboutAdProgress(adapter.getAdProgress());

                        }
                    }

                });

            }
        };
                Timer trackingTimer = this.timer;
                trackingTimer.schedule(task, 250L, 250L);
            }

    private final void stopAdTracking() {
            VmaxLogger.Companion.showDebugLog("stopAdTracking");
                // pauseAd and stopAd both end up here. The player is paused whenever playback is
                // requested, even while buffering, and progress polling stops in both cases.
                if (this.exoPlayer != null) {
                                // getPlayWhenReady is true while playback is requested even during
                                // buffering, so the pause also covers an ad that is still loading.
                                if (this.exoPlayer.getPlayWhenReady()) {
                                        VmaxLogger.Companion.showDebugLog("ExoPlayer pause: ");
                                            ExoPlayer player = this.exoPlayer;
                                            player.pause();
                            }
                    }

                if (this.timer != null) {
                                this.timer.cancel();
                                // A cancelled java.util.Timer cannot schedule new tasks, so the
                                // field is cleared to let the next startAdTracking create a fresh
                                // one.
                                this.timer = null;
                    }
            }

    private final void notifyImaSdkAboutAdEnded() {
            VmaxLogger.Companion.showDebugLog("notifyImaSdkAboutAdEnded");
            // Each callback receives the media info of the most recent loadAd, not of whatever
            // item the player is on.
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.videoAdPlayerCallbacks) {
            AdMediaInfo mediaInfo = this.loadedAdMediaInfo;
            callback.onEnded(mediaInfo);
        }
    }

    private final void notifyImaOnContentCompleted() {
            VmaxLogger.Companion.showDebugLog("notifyImaOnContentCompleted");
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.videoAdPlayerCallbacks) {
            callback.onContentComplete();
        }
    }

    /**
     * The return value is always true and the error object is not passed on; callbacks only learn
     * which media failed.
     */
    private final boolean notifyImaSdkAboutAdError(PlaybackException error) {
            VmaxLogger.Companion.showDebugLog("notifyImaSdkAboutAdError");
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.videoAdPlayerCallbacks) {
            AdMediaInfo mediaInfo = this.loadedAdMediaInfo;
            callback.onError(mediaInfo);
        }

            return true;
    }

    /**
     * Runs on the main thread via the handler post in startAdTracking, once per 250 ms tick while
     * tracking is active.
     */
    private final void notifyImaSdkAboutAdProgress(VideoProgressUpdate update) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.videoAdPlayerCallbacks) {
            AdMediaInfo mediaInfo = this.loadedAdMediaInfo;
            callback.onAdProgress(mediaInfo, update);
        }

            }

    /**
     * No player is created here; the first loadAd builds it, so until then getAdProgress reports
     * -1 values and playAd does nothing.
     */
    public VmaxGamAdExoPlayerAdapter(Context context,PlayerView playerView,AudioManager audioManager ) {

        this.context = context;
        this. playerView=playerView;
        this.audioManager=audioManager;
    }

    public final boolean getAdStarted() {
        return this.adStarted;
    }

    public final void setAdStarted(boolean adStarted) {
        this.adStarted = adStarted;
    }

    /**
     * Returns -1 before playAd or after release, otherwise ExoPlayer's duration, which can still
     * be unknown while the media is loading.
     */
    public final long getDuration() {
        long duration;
        if (!this.adStarted) {
            duration = -1L;
        } else if (this.exoPlayer != null) {
            ExoPlayer player = this.exoPlayer;
            duration = player.getDuration();
        } else {
            duration = -1L;
        }

        return duration;
    }

    public final long getCurrentPosition() {
        long position;
        if (!this.adStarted) {
            position = -1L;
        } else if (this.exoPlayer != null) {
            ExoPlayer player = this.exoPlayer;
            position = player.getCurrentPosition();
        } else {
            position = -1L;
        }

        return position;
    }

    @Nullable
    public final ExoPlayer getExoPlayer() {
        return this.exoPlayer;
    }

    /**
     * Replaces the reference without releasing the previous player or attaching the new one to the
     * view, unlike initializeExoPlayer.
     */
    public final void setExoPlayer(@Nullable ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public final boolean isPreparationTimedOut() {
        return this.isPreparationTimedOut;
    }

    /**
     * Setting this to true makes later loadAd calls return without doing anything until it is
     * cleared.
     */
    public final void setPreparationTimedOut(boolean isPreparationTimedOut) {
        this.isPreparationTimedOut = isPreparationTimedOut;
    }

    /**
     * Only onPrepared is sent to this listener, on the first ready state; a null listener is
     * skipped.
     */
    public final void setVmaxAdHelperListener(VmaxAdHelperListener vmaxAdHelperListener) {
        this.vmaxAdHelperListener = vmaxAdHelperListener;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
