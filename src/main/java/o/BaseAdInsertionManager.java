package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alneren.video.players.alneren.vmax.AdPosition;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.error.VmaxError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AdBreakManager;

/**
 * Base of the VMAX ad break managers whose breaks the app asks for (pre-roll, timer mid-roll): it
 * loads an ad space for each of its VAST tag ids, and a requested break shows the first ad that is
 * ready in the ad container, for at most the break's maximum length. The listener hears a break
 * start and its end (the ad closed, failed or ran out of time); a request while no ad is ready
 * completes at once without a break.
 */
public abstract class BaseAdInsertionManager extends AdBreakManager {
    private final AdPosition adPosition;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VmaxAdSpace> loadingAds = new ArrayList<>();
    private final List<VmaxAdSpace> readyAds = new ArrayList<>();
    private final Runnable breakTimeout = () -> endAdBreak("maxDuration");
    private WeakReference<FrameLayout> adContainerRef;
    private VmaxAdSpace playingAd;

    protected BaseAdInsertionManager(WeakReference<Context> context, AdPosition adPosition) {
        super(context, adPosition, true);
        this.adPosition = adPosition;
    }

    public String getName() {
        return "BaseAdInsertionManager";
    }

    public String getLogTag() {
        return getName();
    }

    @Override
    public String getTag() {
        return getLogTag();
    }

    /** What starts this manager's breaks (e.g. "TIMER_BASED"); null: the app asks for them. */
    public String getInsertionType() {
        return null;
    }

    /** The break's data: its position ("preroll"/"midroll") and, when known, what started it. */
    public Map<String, Object> getAnalyticsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("adBreakPosition", adPosition == AdPosition.PREROLL ? "preroll" : "midroll");
        String insertionType = getInsertionType();
        if (insertionType != null) {
            params.put("adBreakTriggerType", insertionType);
        }
        return params;
    }

    @Override
    public Map<String, Object> getAdBreakInfo() {
        return getAnalyticsParams();
    }

    @Override
    public void setAdContainerRef(WeakReference<FrameLayout> weakReference) {
        this.adContainerRef = weakReference;
    }

    @Override
    public WeakReference<FrameLayout> getAdContainerRef() {
        return adContainerRef;
    }

    /** Sends an ad request for each tag id; a tag the SDK makes no ad space for (not started yet) is skipped. */
    public void loadAdTags(List<String> tagIds) {
        for (String tagId : tagIds) {
            VmaxAdSpace adSpace = createAdSpace(tagId);
            if (adSpace == null) {
                log(6, "loadAdTags", "no ad space for " + tagId);
                continue;
            }
            applyAdSettings(adSpace);
            loadingAds.add(adSpace);
            VmaxManager.getInstance().process(VmaxManager.getInstance().createAdspotRequestBuilder().addAdSpace(adSpace).build());
        }
    }

    public boolean isAdLoaded() {
        return !readyAds.isEmpty();
    }

    public boolean isAdPlaying() {
        return isAdBreakRunning();
    }

    /** Starts a break of at most maxDurationMs unless one is running. */
    public void requestAdBreak(int maxDurationMs) {
        if (isAdBreakRunning()) {
            log(4, "requestAdBreak", "break already running");
            return;
        }
        playAds(maxDurationMs);
    }

    /** Shows the first ready ad as a break of at most maxDurationMs (0: until the ad ends). */
    public void playAds(int maxDurationMs) {
        if (readyAds.isEmpty()) {
            log(4, "playAds", "no ad loaded");
            onAdBreakComplete("no ad loaded");
            return;
        }
        VmaxAdSpace adSpace = readyAds.remove(0);
        setAdBreakRunning(true);
        AdBreakManager.Listener listener = getListener();
        if (listener != null) {
            listener.onAdBreakStart(getAdBreakInfo());
        }
        playingAd = adSpace;
        setCurrentAdSpace(adSpace);
        adSpace.showAd(adContainerRef != null ? adContainerRef.get() : null, -1);
        if (maxDurationMs > 0) {
            handler.postDelayed(breakTimeout, maxDurationMs);
        }
    }

    /** The break is over (or none could start): the listener hears the end of a running break. */
    public void onAdBreakComplete(String source) {
        boolean wasRunning = isAdBreakRunning();
        setAdBreakRunning(false);
        log(4, "onAdBreakComplete", source);
        AdBreakManager.Listener listener = getListener();
        if (wasRunning && listener != null) {
            listener.onAdBreakEnd(source, getAdBreakInfo());
        }
    }

    private void endAdBreak(String source) {
        handler.removeCallbacks(breakTimeout);
        VmaxAdSpace adSpace = playingAd;
        if (adSpace != null && "maxDuration".equals(source)) {
            adSpace.removeAdEventListener(this);
            adSpace.onDestroy();
        }
        playingAd = null;
        setCurrentAdSpace(null);
        onAdBreakComplete(source);
    }

    @Override
    public void onAdReady(VmaxAdSpace adSpace) {
        super.onAdReady(adSpace);
        if (adSpace != null && loadingAds.remove(adSpace)) {
            readyAds.add(adSpace);
        }
    }

    @Override
    public void onAdError(VmaxAdSpace adSpace, VmaxError error) {
        loadingAds.remove(adSpace);
        readyAds.remove(adSpace);
        super.onAdError(adSpace, error);
        if (adSpace != null && adSpace == playingAd) {
            endAdBreak("adError");
        }
    }

    @Override
    public void notifyClose(VmaxAdSpace adSpace) {
        super.notifyClose(adSpace);
        if (adSpace != null && adSpace == playingAd) {
            endAdBreak("adClosed");
        }
    }

    public void pause() {
        VmaxAdSpace adSpace = getCurrentSpace();
        if (adSpace != null) {
            adSpace.pauseAd();
        }
    }

    public void resume() {
        VmaxAdSpace adSpace = getCurrentSpace();
        if (adSpace != null) {
            adSpace.resumeAd();
        }
    }

    /** Ends a running break without telling the listener, and closes its ad. */
    public void stop() {
        handler.removeCallbacks(breakTimeout);
        setAdBreakRunning(false);
        playingAd = null;
        setCurrentAdSpace(null);
    }

    @Override
    public void clear() {
        VmaxAdSpace playing = playingAd;
        stop();
        List<VmaxAdSpace> pending = new ArrayList<>(loadingAds);
        pending.addAll(readyAds);
        if (playing != null) {
            pending.add(playing);
        }
        loadingAds.clear();
        readyAds.clear();
        for (VmaxAdSpace adSpace : pending) {
            adSpace.removeAdEventListener(this);
            adSpace.onDestroy();
        }
        super.clear();
    }
}
