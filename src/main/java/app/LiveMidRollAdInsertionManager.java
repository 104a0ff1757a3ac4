/*
 * Runs mid-roll ad breaks during live ExoPlayer playback through the ad insertion library.
 * startAdsInsertion turns VAST tags into ad spaces and hands the request, player, player layout
 * and ad container to the library. It wires in two listeners built in the constructor. The process
 * listener keeps the insertion handler on success, and pause, resume and clear act on that
 * handler. The insertion listener records break position and duration, toggles the inherited
 * break-running flag, and reports start and end to the AdBreakManager listener.
 */
package app;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.base.VMAXVastTag;
import com.alneren.video.base.VastTagType;
import com.alneren.video.players.alneren.vmax.AdPosition;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.enums.AdsRecurrence;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener;
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener;
import com.dorvero.ng.internal.VmaxAdsInsertionHandler;
import com.dorvero.ng.request.VmaxAdsInsertionRequest;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdsInsertionRequestBuilder;
import com.dorvero.ng.utilities.VmaxLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiveMidRollAdInsertionManager extends AdBreakManager {
    /**
     * Null until the process listener's onSuccess runs; before then, pause, resume and clear do
     * nothing to it.
     */
    private VmaxAdsInsertionHandler adsInsertionHandler;
    private VmaxAdsInsertionListener adsInsertionListener;
    /**
     * Defaults to 30 until a break's onStart supplies the real duration.
     */
    private long adBreakDuration;
    private long currentPosition;
    private final ExoPlayer videoPlayer;
    private ViewGroup exoPlayerLayout;
    private final WeakReference<Context> contextRef;
    private WeakReference<FrameLayout> frameLayoutRef;
    /**
     * The tag list from the last startAdsInsertion; it is used only for adCount in getAdBreakInfo.
     */
    private List<VMAXVastTag> vastTags;
    private VmaxAdsInsertionProcessListener processListener;

    /**
     * These static setters let the listeners created in the constructor write this manager's
     * private fields.
     */
    public static final void setCurrentPosition(LiveMidRollAdInsertionManager manager, long position) {
        manager.currentPosition = position;
    }

    public static final void setAdsInsertionHandler(LiveMidRollAdInsertionManager manager, VmaxAdsInsertionHandler handler) {
        manager.adsInsertionHandler = handler;
    }

    public static final void setAdBreakDuration(LiveMidRollAdInsertionManager manager, long duration) {
        manager.adBreakDuration = duration;
    }

    public LiveMidRollAdInsertionManager(WeakReference<Context> context, WeakReference<FrameLayout> frameLayout, ViewGroup exoPlayerLayout, ExoPlayer videoPlayer) {
        super(context, AdPosition.MIDROLL, false);
        this.contextRef = context;
        this.frameLayoutRef = frameLayout;
        this.exoPlayerLayout = exoPlayerLayout;
        this.videoPlayer = videoPlayer;
        this.adBreakDuration = 30;
        this.processListener = new VmaxAdsInsertionProcessListener() {
            @Override
            public void onSuccess(VmaxAdsInsertionHandler vmaxAdsInsertionHandler) {
                logDefault(LiveMidRollAdInsertionManager.this, 4, "AdInsertion onSuccess", null, 4, null);
                // Storing the handler is what lets pauseAdsInsertion, resumeAdsInsertion and clear
                // control the running insertion.
                LiveMidRollAdInsertionManager.setAdsInsertionHandler(LiveMidRollAdInsertionManager.this, vmaxAdsInsertionHandler);
            }

            @Override
            public void onError(VmaxError vmaxError) {
                logDefault(LiveMidRollAdInsertionManager.this, 4, "AdInsertion onError", null, 4, null);
                // Errors are only logged; the handler keeps its earlier value, which is null on a
                // first failed run.
                VmaxLogger.Companion.showErrorLog("AdsInsertion callback ::  onAdError() :: " + vmaxError.getErrorDescription() + " - " + vmaxError.getErrorCode());
            }
        };
        this.adsInsertionListener = new VmaxAdsInsertionListener() {
            @Override
            public void onStart(long position, long duration) {
                // Position and duration are recorded before the listener is notified, so
                // getAdBreakInfo reports this break's values.
                LiveMidRollAdInsertionManager.setCurrentPosition(LiveMidRollAdInsertionManager.this, position);
                LiveMidRollAdInsertionManager.setAdBreakDuration(LiveMidRollAdInsertionManager.this, duration);
                LiveMidRollAdInsertionManager.this.setAdBreakRunning(true);
                AdBreakManager.Listener info = LiveMidRollAdInsertionManager.this.getListener();
                if (info != null) {
                    info.onAdBreakStart(LiveMidRollAdInsertionManager.this.getAdBreakInfo());
                }
            }

            @Override
            public void onEnd() {
                LiveMidRollAdInsertionManager.this.log(4, "onAdBreakEnd", "adBreakRunning " + LiveMidRollAdInsertionManager.this.isAdBreakRunning() + "  MidRollAdBreakManager");
                // The ad space is reset on every end. The listener hears onAdBreakEnd only if a
                // break was marked running, so a second onEnd without a new start reports nothing.
                LiveMidRollAdInsertionManager.this.setCurrentAdSpace((VmaxAdSpace) null);
                if (LiveMidRollAdInsertionManager.this.isAdBreakRunning()) {
                    LiveMidRollAdInsertionManager.this.setAdBreakRunning(false);
                    AdBreakManager.Listener info = LiveMidRollAdInsertionManager.this.getListener();
                    if (info != null) {
                        info.onAdBreakEnd("MidRollAdBreakManager", new HashMap<>());
                    }
                }
            }
        };
    }

    @Override
    public WeakReference<Context> getContextRef() {
        return this.contextRef;
    }

    @Override
    public void setAdContainerRef(WeakReference<FrameLayout> weakReference) {
        this.frameLayoutRef = weakReference;
    }

    @Override
    public WeakReference<FrameLayout> getAdContainerRef() {
        return this.frameLayoutRef;
    }

    public final void startAdsInsertion(List<VMAXVastTag> vastTagIds) {
        // Without an ad config this returns at once, and vastTags keeps its previous value.
        if (AdsConfigProvider.getInstance().getVmaxConfig() == null) {
            return;
        }
        this.vastTags = vastTagIds;
        VmaxManager instance = VmaxManager.Companion.getInstance();
        VmaxAdsInsertionRequestBuilder createAdsInsertionRequestBuilder = instance.createAdsInsertionRequestBuilder();
        // Tags for which createAdSpace returns null are skipped. A tag whose type string equals
        // the BUMPER name goes in as a bumper space; all others go in as ordinary ad spaces.
        for (VMAXVastTag vastTag : vastTagIds) {
            VmaxAdSpace space = createAdSpace(vastTag.getId());
            if (space != null) {
                if (VastTagType.BUMPER.name().equals(vastTag.getType())) {
                    createAdsInsertionRequestBuilder.addBumperAdSpace(space);
                } else {
                    createAdsInsertionRequestBuilder.addAdSpace(space);
                }
            }
        }
        // Each ad space plays once per request, and the minimum break duration is 10. The request
        // timeout comes from the same ad config checked above.
        VmaxAdsInsertionRequest build = createAdsInsertionRequestBuilder.setAdSpaceRecurrence(AdsRecurrence.ONCE).setMinBreakDuration(10).build();
        int timeout = AdsConfigProvider.getInstance().getVmaxConfig().getRequestTimeout();
        VmaxManager instance2 = VmaxManager.Companion.getInstance();
        ViewGroup viewGroup = this.exoPlayerLayout;
        ExoPlayer exoPlayer = this.videoPlayer;
        WeakReference<FrameLayout> containerRef = getAdContainerRef();
        // The container passed is null when no container reference is set or its FrameLayout has
        // been collected.
        instance2.process(build, viewGroup, exoPlayer, (ViewGroup) (containerRef != null ? (FrameLayout) containerRef.get() : null), timeout, this.processListener, this.adsInsertionListener);
    }

    @Override
    public Map<String, Object> getAdBreakInfo() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("adBreakPosition", "midroll");
        hashMap.put("adBreakDuration", Long.valueOf(this.adBreakDuration));
        // Remaining time is duration minus current position; a duration of 30 with position 12
        // gives 18.
        hashMap.put("adBreakRemainingTime", Long.valueOf(this.adBreakDuration - this.currentPosition));
        List<VMAXVastTag> list = this.vastTags;
        // Null before any startAdsInsertion. The count includes tags that were skipped because no
        // ad space was created.
        hashMap.put("adCount", list != null ? Integer.valueOf(list.size()) : null);
        return hashMap;
    }

    public void pauseAdsInsertion() {
        log(4, "onPause", "adsInsertionHandler " + (this.adsInsertionHandler != null));
        VmaxAdsInsertionHandler vmaxAdsInsertionHandler = this.adsInsertionHandler;
        if (vmaxAdsInsertionHandler != null) {
            vmaxAdsInsertionHandler.pause();
        }
    }

    public void resumeAdsInsertion() {
        log(4, "onResume", "adsInsertionHandler " + (this.adsInsertionHandler != null));
        VmaxAdsInsertionHandler vmaxAdsInsertionHandler = this.adsInsertionHandler;
        if (vmaxAdsInsertionHandler != null) {
            vmaxAdsInsertionHandler.resume();
        }
    }

    @Override
    public void clear() {
        // Base cleanup runs first, then the handler is paused before it is destroyed.
        super.clear();
        VmaxAdsInsertionHandler vmaxAdsInsertionHandler = this.adsInsertionHandler;
        if (vmaxAdsInsertionHandler != null) {
            vmaxAdsInsertionHandler.pause();
        }
        VmaxAdsInsertionHandler vmaxAdsInsertionHandler2 = this.adsInsertionHandler;
        if (vmaxAdsInsertionHandler2 != null) {
            vmaxAdsInsertionHandler2.destroy();
        }
        log(4, "clear", "adsInsertionHandler " + (this.adsInsertionHandler != null));
    }

    @Override
    public String getTag() {
        return "LiveMidRollAdInsertionManager";
    }
}
