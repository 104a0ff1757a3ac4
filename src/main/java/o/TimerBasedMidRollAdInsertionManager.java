/*
 * Requests mid-roll ad breaks on a timer. The timer is built with the start delay, and its task
 * posts to the main thread a request for a break that passes the interval times 1000. setTags
 * loads the tag ids, sends ad_timer_start to the player and starts the timer. Each completed break
 * reloads the same ids and restarts the timer. Player play and pause events resume or pause the
 * timer unless an ad is playing. The pause, resume and stop calls also drive the timer, and clear
 * unregisters the manager from the player.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alneren.video.base.VMAXVastTag;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.alneren.video.players.alneren.vmax.AdPosition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import app.AdBreakManager;

public final class TimerBasedMidRollAdInsertionManager extends BaseAdInsertionManager implements PlayerEventListener {
    /**
     * A weak reference, so the manager does not keep the Context alive.
     */
    private final WeakReference<Context> contextRef;

    private final FCBaseExoPlayerView player;
    private final Handler handler;
    private final int intervalSeconds;

    private PausableTimer timer;

    private List<VMAXVastTag> tags;

    /**
     * Static accessors that let the timer task reach the private handler and interval.
     */
    public static final Handler getHandler(final TimerBasedMidRollAdInsertionManager timerBasedMidRollAdInsertionManager) {
        return timerBasedMidRollAdInsertionManager.handler;
    }

    public static final int getIntervalSeconds(final TimerBasedMidRollAdInsertionManager timerBasedMidRollAdInsertionManager) {
        return timerBasedMidRollAdInsertionManager.intervalSeconds;
    }

    public TimerBasedMidRollAdInsertionManager(final WeakReference<Context> contextRef, final FCBaseExoPlayerView player, final int delaySeconds, final int intervalSeconds) {
        super(contextRef, AdPosition.MIDROLL);
        this.contextRef = contextRef;
        this.player = player;
        this.intervalSeconds = intervalSeconds;
        // The multiplication is done in long, so 30 becomes 30000L with no int overflow.
        this.timer = new PausableTimer(delaySeconds * 1000L, new TimerTask() {
            private static final void requestNextAdBreak(final TimerBasedMidRollAdInsertionManager timerBasedMidRollAdInsertionManager) {
                // The interval is converted with int arithmetic, so an interval of 60 requests
                // 60000.
                timerBasedMidRollAdInsertionManager.requestAdBreak(getIntervalSeconds(timerBasedMidRollAdInsertionManager) * 1000);
            }

            @Override
            public void run() {
                // the timer thread hands the ad request over to the main thread
                TimerBasedMidRollAdInsertionManager.getHandler(TimerBasedMidRollAdInsertionManager.this).post(() -> requestNextAdBreak(TimerBasedMidRollAdInsertionManager.this));
            }
        });
        // Starts empty, so a break that completes before setTags has been called reloads an empty
        // id list.
        this.tags = kotlin.collections.CollectionsKt.emptyList();
        // The task looks up the handler when it runs, not when it is built, so assigning the
        // handler after the timer has been created works as long as the timer starts after
        // construction.
        this.handler = new Handler(Looper.getMainLooper());
        // Registered here and removed only in clear.
        player.addEventListener(this);
    }

    @Override
    public WeakReference<Context> getContextRef() {
        return this.contextRef;
    }

    @Override
    public Map<String, Object> getAnalyticsParams() {
        final Map<String, Object> params = super.getAnalyticsParams();
        // put replaces any adBreakPosition value the base map already holds.
        params.put("adBreakPosition", "midroll");
        return params;
    }

    /**
     * The tag ids are loaded before the timer starts, so they are in place before the first break
     * can fire.
     */
    public final void setTags(final List<VMAXVastTag> tags) {
        this.tags = tags;
        AdBreakManager.logDefault(this, 4, "startMidRollProcess Live MIDROLL Timer Based Ad Insertion Manager " + this.tags.size(), null, 4, null);
        final Iterable<VMAXVastTag> iterable = (Iterable<VMAXVastTag>) this.tags;
        // collectionSizeOrDefault gives the list size as the initial capacity, or 10 for a
        // non-collection.
        final Collection<String> collection = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final Iterator<VMAXVastTag> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            collection.add(iterator.next().getId());
        }
        this.loadAdTags((List<String>) collection);
        this.player.sendEvent("ad_timer_start", new HashMap<String, Object>());
        this.timer.start();
    }

    @Override
    public void clear() {
        super.clear();
        AdBreakManager.logDefault(this, 4, "clear ", null, 4, null);
        this.timer.stop();
        this.player.removeEventListener(this);
    }

    @Override
    public void resume() {
        super.resume();
        this.timer.resume();
    }

    @Override
    public void pause() {
        super.pause();
        this.timer.pause();
    }

    @Override
    public void stop() {
        super.stop();
        this.timer.stop();
    }

    @Override
    public void onAdBreakComplete(final String value) {
        super.onAdBreakComplete(value);
        final Iterable<VMAXVastTag> iterable = (Iterable<VMAXVastTag>) this.tags;
        final Collection<String> collection = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final Iterator<VMAXVastTag> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            collection.add(iterator.next().getId());
        }
        this.loadAdTags((List<String>) collection);
        // The running timer is stopped before it is started again, so each break begins a new
        // countdown.
        this.timer.stop();
        this.player.sendEvent("ad_timer_start", new HashMap<String, Object>());
        this.timer.start();
    }

    @Override
    public void onEvent(final PlayerEvent event) {
        String eventName;
        // The comparison is null-safe, so a null event or event name matches neither branch and
        // leaves the timer unchanged.
        if (Intrinsics.areEqual((event != null) ? event.getEventName() : null, "play")) {
            // While an ad is playing, play and pause events do not touch the timer.
            if (!this.isAdPlaying()) {
                this.timer.resume();
            }
        }
        else {
            eventName = ((event != null) ? event.getEventName() : null);
            if (Intrinsics.areEqual((Object) eventName, "pause")) {
                if (!this.isAdPlaying()) {
                    this.timer.pause();
                }
            }
        }
    }

    @Override
    public String getLogTag() {
        return "TimerBasedMidRollAdInsertionManager";
    }

    @Override
    public String getInsertionType() {
        return "TIMER_BASED";
    }
}
