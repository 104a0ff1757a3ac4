/*
 * Registers a native video view under the React name RNFCVideoPlayer and turns JavaScript props
 * and commands into calls on RNFCVideoPlayer. Props arrive through the @ReactProp setters,
 * commands are looked up by name in getCommandsMap and dispatched by ID in receiveCommand, and
 * getExportedCustomDirectEventTypeConstants tells React which prop receives each native event.
 * Several paths rebuild a VideoSource from a JSON map with Converters.toVideoSource and the app's
 * package name. The manager keeps at most one view-lookup listener per player in obsViewListeners,
 * replaced on each new videoSource and removed when the view is dropped.
 */
package jp.alneren;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;

import o.AppContextHolder;
import com.facebook.react.common.MapBuilder;
import java.util.Objects;
import app.Converters;

public class FCPlayerManager extends SimpleViewManager<RNFCVideoPlayer> {
    public static final String REACT_CLASS = "RNFCVideoPlayer";
    private static final String TAG = "RNFCVideoPlayer";
    /**
     * Context handed to every player and used for the package name passed to Converters; the first
     * view creation also stores it weakly in AppContextHolder.
     */
    private ReactApplicationContext applicationContext;
    /**
     * One ReactFindViewUtil listener per player, keyed by the player view; entries must go through
     * removeObsViewListener, or the listener stays registered and the map keeps a dropped view
     * reachable.
     */
    private final Map<RNFCVideoPlayer, ReactFindViewUtil.OnMultipleViewsFoundListener> obsViewListeners = new HashMap<>();

    /**
     * Each command ID must match both its name in getCommandsMap and a case in receiveCommand,
     * since JavaScript sends the ID it looked up by name.
     */
    public static final int COMMAND_SEEK_TO = 1;
    public static final int COMMAND_SET_FULLSCREEN = 2;
    public static final int COMMAND_PLAY_VIDEO = 3;
    public static final int COMMAND_BIT_RATE = 4;
    public static final int SEEK_TO_LIVE = 5;
    public static final int COMMAND_CAST_CLICK = 6;
    public static final int COMMAND_DESTROY = 7;
    public static final int COMMAND_ANALYTICS_CONTEXT = 8;
    public static final int COMMAND_CLEAR_VIDEO_SESSION = 9;
    public static final int COMMAND_AD_CLICKED = 11;
    public static final int COMMAND_STOP_PLAYBACK = 12;
    public static final int COMMAND_MAX_BIT_RATE = 13;
    public static final int COMMAND_BIT_RATE_RANGE = 14;

    public FCPlayerManager(ReactApplicationContext reactApplicationContext) {
        applicationContext = reactApplicationContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public RNFCVideoPlayer createViewInstance(ThemedReactContext reactContext) {
        // Only the first view created sets the shared context holder and later views reuse it; it
        // is held through a WeakReference, so the holder alone does not keep the context alive.
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext =
                    new WeakReference<>(applicationContext);
        }
        RNFCVideoPlayer player = new RNFCVideoPlayer(reactContext, applicationContext);

        // The new player is marked visible right away; the onMount prop can call onVisible again
        // later.
        player.onVisible();
        return player;
    }

    @Override
    public void onDropViewInstance(RNFCVideoPlayer view) {
        super.onDropViewInstance(view);
        // The listener is unregistered and its map entry dropped before the player is released, so
        // the map no longer holds this view.
        removeObsViewListener(view);
        view.release();
    }

    private void removeObsViewListener(RNFCVideoPlayer view) {
        // remove returns the stored listener, or null when the player has none, so calling this
        // for a player without an obsView does nothing.
        ReactFindViewUtil.OnMultipleViewsFoundListener previous = obsViewListeners.remove(view);
        if (previous != null) {
            ReactFindViewUtil.removeViewsListener(previous);
        }
    }

    // ----------------- Props
    @ReactProp(name = "isDebug")
    public void setIsDebug(RNFCVideoPlayer fcVideoPlayer, boolean isDebug) {
    }

    @ReactProp(name = "playerLRULimit")
    public void setPlayerLRULimit(FCVideoPlayer fcVideoPlayer, float minutes) {
    }

    @ReactProp(name = "videoSource")
    public void setVideoSource(RNFCVideoPlayer fcVideoPlayer, ReadableMap json) {
        // The source is built first so the listener below can capture it; each later videoSource
        // prop builds a new source and a new listener.
        VideoSource videoSource = Converters.toVideoSource(json, applicationContext.getPackageName());

        // Any listener from an earlier videoSource is removed first, so a player that switches to
        // a source without obsView stops receiving lookups for the old nativeID.
        removeObsViewListener(fcVideoPlayer);
        // obsView is read as a map carrying the nativeID of another React view; ReactFindViewUtil
        // calls the listener when a view whose nativeID is in ids is found.
        if (json.hasKey("obsView")) {
            ReadableMap obsViewJson = json.getMap("obsView");
            String viewId = obsViewJson.getString("nativeID");
            Set<String> ids = new HashSet<String>();
            ids.add(viewId);
            ReactFindViewUtil.OnMultipleViewsFoundListener listener = new ReactFindViewUtil.OnMultipleViewsFoundListener() {
                @Override public void onViewFound(View view, String id) {
                    // The id is checked again before the found view is stored on the source,
                    // through a WeakReference so the source does not keep that view alive.
                    if (id.equals(viewId)) {
                        WeakReference<View> ref = new WeakReference<>(view);
                        videoSource.setObsView(ref);
                    }
                }
            };
            ReactFindViewUtil.addViewsListener(listener, ids);
            obsViewListeners.put(fcVideoPlayer, listener);
        }
        // Every videoSource prop change starts playback right away with the new source, whether or
        // not the obsView has been found yet.
        fcVideoPlayer.setPlay(true, videoSource);
    }

    @ReactProp(name = "videoToken")
    public void setVideoToken(RNFCVideoPlayer fcVideoPlayer, String videoToken) {
        fcVideoPlayer.setVideoToken(videoToken);
    }

    @ReactProp(name = "autoPlay")
    public void setAutoPlay(RNFCVideoPlayer fcVideoPlayer, boolean autoPlay) {
        fcVideoPlayer.setAutoPlay(autoPlay);
    }

    @ReactProp(name = "disableDefaultControl")
    public void setDefaultControlDisabled(RNFCVideoPlayer fcVideoPlayer, boolean isDisabled) {

    }

    @ReactProp(name = "volume")
    public void setVolume(RNFCVideoPlayer fcVideoPlayer, float volume) {
        fcVideoPlayer.setVolume(volume);
    }

    @ReactProp(name = "mute")
    public void setMute(RNFCVideoPlayer fcVideoPlayer, boolean mute) {
        // true maps to volume 0 and false to 1, so unmuting sets full volume rather than any value
        // given through the volume prop.
        if (mute) {
            fcVideoPlayer.setVolume(0);
        } else {
            fcVideoPlayer.setVolume(1);
        }
    }

    @ReactProp(name = "maxBitRate")
    public void setMaxBitRate(RNFCVideoPlayer fcVideoPlayer, float maxBitRate) {
        // The float is truncated to int and used as the upper bound with 0 as the lower bound; for
        // example 2500000.9 becomes the range 0 to 2500000.
        fcVideoPlayer.setBitRange(0, (int)maxBitRate);
    }

    @ReactProp(name = "playbackRate")
    public void setPlaybackRate(RNFCVideoPlayer fcVideoPlayer, float rate) {
        fcVideoPlayer.setPlaybackRate(rate);
    }

    @ReactProp(name = "fullscreen")
    public void setFullscreen(RNFCVideoPlayer fcVideoPlayer, boolean isFullscreen) {
    }

    @ReactProp(name = "onMount")
    public void setOnMount(RNFCVideoPlayer fcVideoPlayer, boolean isMounted) {
        // Only true has an effect; setting onMount to false leaves the player as it is.
        if (isMounted) {
            fcVideoPlayer.onVisible();
        }
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(RNFCVideoPlayer player, String resizeMode) {
        // Each mode sets the resize mode and the scaling mode together; any unknown value,
        // including "contain", falls back to mode 0 with scaling 1. A null resizeMode is treated
        // as "contain".
        switch (resizeMode == null ? "contain" : resizeMode) {
            case "fill":
                player.setResizeMode(3);
                player.setScalingMode(1);
                break;
            case "cover":
                player.setResizeMode(4);
                player.setScalingMode(2);
                break;
            case "contain":
            default:
                player.setResizeMode(0);
                player.setScalingMode(1);
                break;
        }
        player.getName();
    }

    public void playVideo(RNFCVideoPlayer fcVideoPlayer, boolean isPlay, VideoSource src) {
        // Logs the requested play state at INFO through the shared logger, then passes the flag
        // and source to the player; the playVideo command calls this.
        AppContextHolder.getLogger().getSink().write(Log.INFO, TAG, "playVideo " + isPlay);
        fcVideoPlayer.setPlay(isPlay, src);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // A new map is built on each call; keys are the command names used from JavaScript and
        // values are the IDs switched on in receiveCommand.
        Map<String, Integer> commands = new HashMap<>();
        commands.put("seekTo", COMMAND_SEEK_TO);
        commands.put("setFullscreen", COMMAND_SET_FULLSCREEN);
        commands.put("playVideo", COMMAND_PLAY_VIDEO);
        commands.put("setBitRate", COMMAND_BIT_RATE);
        commands.put("setMaxBitRate", COMMAND_MAX_BIT_RATE);
        commands.put("setBitrateRange", COMMAND_BIT_RATE_RANGE);
        commands.put("seekToLive", SEEK_TO_LIVE);
        commands.put("castClick", COMMAND_CAST_CLICK);
        commands.put("destroy", COMMAND_DESTROY);
        commands.put("updateAnalyticsContext", COMMAND_ANALYTICS_CONTEXT);
        commands.put("clearAnalyticsVideoSession", COMMAND_CLEAR_VIDEO_SESSION);
        commands.put("reportAdClick", COMMAND_AD_CLICKED);
        commands.put("stopPlayback", COMMAND_STOP_PLAYBACK);

        return commands;
    }

    @Override
    public void receiveCommand(
            RNFCVideoPlayer fcVideoPlayer,
            int commandID,
            @Nullable ReadableArray args) {
        // Both the view and the argument array must be non-null; a null args array throws
        // NullPointerException here, even for commands such as seekToLive that read no arguments.
        RNFCVideoPlayer player = Objects.requireNonNull(fcVideoPlayer);
        ReadableArray arguments = Objects.requireNonNull(args);
        switch (commandID) {
            case COMMAND_SEEK_TO:
                // JavaScript passes seconds; multiplying by 1000 and casting truncates to whole
                // milliseconds, so 12.3456 becomes 12345.
                player.seekTo((int)(arguments.getDouble(0) * 1000));
                break;

            case COMMAND_ANALYTICS_CONTEXT:
                // The first argument is a map, converted to a HashMap before it reaches the
                // player.
                player.updateAnalyticsContext(arguments.getMap(0).toHashMap());
                break;

            case COMMAND_PLAY_VIDEO:
                // The source map is args[1] while the play flag read below is args[0].
                ReadableMap json = arguments.getMap(1);
                VideoSource videoSource = Converters.toVideoSource(json, applicationContext.getPackageName());
                playVideo(fcVideoPlayer, arguments.getBoolean(0), videoSource);
                break;

            case COMMAND_BIT_RATE:
                // The bit rate arrives as a double and is truncated, so 800000.7 becomes 800000.
                player.setBitRate((int)arguments.getDouble(0));
                break;

            case COMMAND_BIT_RATE_RANGE:
                // Both bounds arrive as doubles and are truncated, so [100000.5, 3000000.9]
                // becomes the range 100000 to 3000000.
                int min = (int)arguments.getDouble(0);
                int max = (int)arguments.getDouble(1);
                player.setBitRange(min, max);
                break;

            case COMMAND_MAX_BIT_RATE:
                // Same effect as the maxBitRate prop: lower bound 0, upper bound the truncated
                // argument.
                player.setBitRange(0, (int)arguments.getDouble(0));
                break;

            case SEEK_TO_LIVE:
                player.seekToLive();
                break;

            case COMMAND_CLEAR_VIDEO_SESSION:
                // clearVideoSession is called on the class, so this command acts on the source
                // given in args[0] and not on the player it was sent to.
                RNFCVideoPlayer.clearVideoSession(
                        Converters.toVideoSource(arguments.getMap(0), applicationContext.getPackageName())
                );
                break;

            case COMMAND_AD_CLICKED:
                player.reportAdClick();
                break;

            case COMMAND_STOP_PLAYBACK:
                // Stops playback on this player for the source rebuilt from args[0].
                ReadableMap stopJson = arguments.getMap(0);
                VideoSource source = Converters.toVideoSource(stopJson, applicationContext.getPackageName());
                player.stopPlayback(source);
                break;

            case COMMAND_SET_FULLSCREEN:
                break;
            case COMMAND_CAST_CLICK:
                break;
            case COMMAND_DESTROY:
                break;
            default:
                break;
        }
    }

    // Map the events sent from native to JS

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Starts from the superclass map, or a new one when that is null, so inherited event types
        // are kept; a key put below replaces any inherited entry of the same name.
        Map<String, Object> map = super.getExportedCustomDirectEventTypeConstants();
        if (map == null) {
            map = new HashMap<>();
        }

        // Each entry maps a native event name to the JavaScript prop that receives it as a direct
        // event, for example ready to onReady.
        map.put(
                "playerAttached",
                MapBuilder.of("registrationName", "onPlayerAttached")
        );
        map.put(
                "playerDetached",
                MapBuilder.of("registrationName", "onPlayerDetached")
        );
        map.put(
                "ready",
                MapBuilder.of("registrationName", "onReady")
        );
        map.put(
                "metadata_loaded",
                MapBuilder.of("registrationName", "onMetadataLoaded")
        );
        map.put(
                "play",
                MapBuilder.of("registrationName", "onPlay")
        );
        map.put(
                "pause",
                MapBuilder.of("registrationName", "onPause")
        );
        map.put(
                "end",
                MapBuilder.of("registrationName", "onEnd")
        );
        map.put(
                "progress",
                MapBuilder.of("registrationName", "onProgress")
        );
        map.put(
                "change_duration",
                MapBuilder.of("registrationName", "onChangeDuration")
        );
        map.put(
                "update_buffer_progress",
                MapBuilder.of("registrationName", "onUpdateBufferProgress")
        );
        map.put(
                "preroll_loading_start",
                MapBuilder.of("registrationName", "onPreRollLoadingStart")
        );
        map.put(
                "preroll_loading_end",
                MapBuilder.of("registrationName", "onPreRollLoadingEnd")
        );
        map.put(
                "ad_timer_start",
                MapBuilder.of("registrationName", "onAdTimerStart")
        );
        map.put(
                "buffering_started",
                MapBuilder.of("registrationName", "onBufferingStarted")
        );
        map.put(
                "buffering_completed",
                MapBuilder.of("registrationName", "onBufferingCompleted")
        );
        map.put(
                "event_before_enter_fullscreen",
                MapBuilder.of("registrationName", "onBeforeEnterFullscreen")
        );
        map.put(
                "event_before_exit_fullscreen",
                MapBuilder.of("registrationName", "onBeforeExitFullscreen")
        );
        map.put(
                "event_enter_fullscreen",
                MapBuilder.of("registrationName", "onEnterFullscreen")
        );
        map.put(
                "event_exit_fullscreen",
                MapBuilder.of("registrationName", "onExitFullscreen")
        );
        // Here the native name and the prop name are both onError, as with onTrackSelected,
        // onCuePointsChanged and onFirstFrameRendered below.
        map.put(
                "onError",
                MapBuilder.of("registrationName", "onError")
        );
        map.put(
                "event_network_connectivity_changed",
                MapBuilder.of("registrationName", "onNetworkConnectivityChange")
        );
        // The live button click goes to onLiveSelection and the rewind click below goes to
        // onRewind, prop names that do not echo their event names.
        map.put(
                "event_live_button_clicked",
                MapBuilder.of("registrationName", "onLiveSelection")
        );
        map.put(
                "event_watched_time",
                MapBuilder.of("registrationName", "onWatchedTime")
        );
        map.put(
                "event_rewind_button_clicked",
                MapBuilder.of("registrationName", "onRewind")
        );
        map.put(
                "seek_completed",
                MapBuilder.of("registrationName", "onSeekCompleted")
        );

        // video info known
        map.put(
                "videoInfoKnown",
                MapBuilder.of("registrationName", "onVideoInfoKnown")
        );

        // ad breaks
        map.put(
                "adBreakStarted",
                MapBuilder.of("registrationName", "onAdBreakStart")
        );
        // Ad break, ad and ad analytics events use camelCase native names, unlike the underscore
        // names above, so the names sent from native must match these keys exactly.
        map.put(
                "adBreakEnded",
                MapBuilder.of("registrationName", "onAdBreakEnd"));

        map.put(
                "adStarted",
                MapBuilder.of("registrationName", "onAdStart")
        );
        map.put(
                "adEnded",
                MapBuilder.of("registrationName", "onAdEnd"));

        map.put(
                "adAnalyticsUpdate",
                MapBuilder.of("registrationName", "onAdAnalyticsUpdate"));

        map.put(
                "adTrackingEvent",
                MapBuilder.of("registrationName", "onAdTrackingEvent")
        );

        map.put(
                "onTrackSelected",
                MapBuilder.of("registrationName", "onTrackSelected")
        );

        map.put(
                "onCuePointsChanged",
                MapBuilder.of("registrationName", "onCuePointsChanged")
        );

        map.put(
                "adSkipped",
                MapBuilder.of("registrationName", "onAdSkipped")
        );

        map.put(
                "adTapped",
                MapBuilder.of("registrationName", "onAdTapped")
        );

        map.put(
                "onFirstFrameRendered",
                MapBuilder.of("registrationName", "onFirstFrameRendered")
        );

        // The same map instance, with any inherited entries, is handed back to React.
        return map;
    }
}
