/*
 * Base class for a media source. It tracks which callbacks have prepared it and which of those are
 * enabled, and it sends each new timeline to every prepared callback. The first prepareSource
 * binds the source to the caller's Looper and starts subclass work through onFirstActivate. A
 * later prepare on that Looper gets the cached timeline at once if one exists. enable and disable
 * fire the subclass hooks only when the enabled set changes between empty and non-empty.
 * releaseSource clears all state and calls onDeactivate when the last prepared callback leaves.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.datasource.TransferListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import androidx.media3.common.util.Assertions;

public abstract class AbstractMediaSource implements SourceContract {
    /**
     * Callbacks that have prepared and not yet released, kept in insertion order; refreshes reach
     * them in that order.
     */
    private final ArrayList<ResultCallback> callbacks = new ArrayList<>(1);
    private final SourceEventListener.Dispatcher listeners = new SourceEventListener.Dispatcher();
    private Looper looper;
    private final DrmEventListener.Dispatcher observers = new DrmEventListener.Dispatcher();
    /**
     * Token from the most recent prepareSource call. It is null before the first prepare and after
     * the final release.
     */
    private PlayerToken offset;
    /**
     * Enabled callbacks. This is a set, so enabling the same callback twice counts once.
     */
    private final HashSet<ResultCallback> pendingCallbacks = new HashSet<>(1);
    /**
     * Last timeline published by the subclass. A callback that prepares later receives it straight
     * away.
     */
    private TimelineSnapshot windowValues;

    protected abstract void onDeactivate();

    protected abstract void onFirstActivate(TransferListener transferObserver);

    protected void onFirstCallbackAdded() {
    }

    protected void onLastCallbackRemoved() {
    }

    /**
     * The timeline is cached before notifying, so it can be replayed to later prepares. Each
     * prepared callback is then told, in insertion order.
     */
    protected final void setWindowValues(TimelineSnapshot timeline) {
        this.windowValues = timeline;
        Iterator<ResultCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onRefreshed(this, timeline);
        }
    }

    public final SourceEventListener.Dispatcher getListener(SourceContract.PeriodId periodId) {
        // Fixed to window index 0 and a media time offset of 0.
        return this.listeners.withPeriod(0, periodId, 0L);
    }

    protected final SourceEventListener.Dispatcher getListener(int i, SourceContract.PeriodId periodId, long j) {
        return this.listeners.withPeriod(i, periodId, j);
    }

    protected final DrmEventListener.Dispatcher getObserver(SourceContract.PeriodId periodId) {
        return this.observers.withPeriod(0, periodId);
    }

    protected final DrmEventListener.Dispatcher getObserver(int i, SourceContract.PeriodId periodId) {
        return this.observers.withPeriod(i, periodId);
    }

    protected final boolean hasPendingCallbacks() {
        return !this.pendingCallbacks.isEmpty();
    }

    protected final PlayerToken getOffset() {
        // Throws IllegalStateException if called before prepareSource or after the final release
        // has cleared the token.
        return Assertions.checkStateNotNull(this.offset);
    }

    @Override // app.SourceContract
    public final void addEventListener(Handler handler, SourceEventListener eventListener) {
        this.listeners.addListener(handler, eventListener);
    }

    @Override // app.SourceContract
    public final void removeEventListener(SourceEventListener eventListener) {
        this.listeners.removeListener(eventListener);
    }

    @Override // app.SourceContract
    public final void addDrmEventListener(Handler handler, DrmEventListener drmListener) {
        this.observers.addListener(handler, drmListener);
    }

    @Override // app.SourceContract
    public final void removeDrmEventListener(DrmEventListener drmListener) {
        this.observers.removeListener(drmListener);
    }

    @Override // app.SourceContract
    public final void prepareSource(ResultCallback resultCallback, TransferListener transferObserver, PlayerToken playerToken) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // Once bound, the source may only be prepared again from the same Looper; another thread
        // fails with IllegalArgumentException. Each prepare replaces the token.
        Assertions.checkArgument(looper == null || looper == myLooper);
        this.offset = playerToken;
        TimelineSnapshot timeline = this.windowValues;
        this.callbacks.add(resultCallback);
        // On the first prepare, the callback is put into the enabled set directly, so
        // onFirstCallbackAdded is not called, and then loading starts. A later prepare with no
        // timeline yet is neither enabled nor notified; it waits for setWindowValues.
        if (this.looper == null) {
            this.looper = myLooper;
            this.pendingCallbacks.add(resultCallback);
            onFirstActivate(transferObserver);
        } else if (timeline != null) {
            enable(resultCallback);
            resultCallback.onRefreshed(this, timeline);
        }
    }

    @Override // app.SourceContract
    public final void enable(ResultCallback resultCallback) {
        // The hook fires only when the set goes from empty to non-empty.
        boolean isEmpty = this.pendingCallbacks.isEmpty();
        this.pendingCallbacks.add(resultCallback);
        if (isEmpty) {
            onFirstCallbackAdded();
        }
    }

    @Override // app.SourceContract
    public final void disable(ResultCallback resultCallback) {
        // The hook fires only when this call empties a set that was non-empty. Removing an unknown
        // callback from an empty set does nothing.
        boolean isEmpty = this.pendingCallbacks.isEmpty();
        this.pendingCallbacks.remove(resultCallback);
        if (!isEmpty && this.pendingCallbacks.isEmpty()) {
            onLastCallbackRemoved();
        }
    }

    @Override // app.SourceContract
    public final void releaseSource(ResultCallback resultCallback) {
        this.callbacks.remove(resultCallback);
        // When the last callback leaves, all state is reset so the next prepareSource counts as a
        // first prepare and may bind a new Looper. onLastCallbackRemoved is not called on this
        // path.
        if (this.callbacks.isEmpty()) {
            this.looper = null;
            this.windowValues = null;
            this.offset = null;
            this.pendingCallbacks.clear();
            onDeactivate();
            return;
        }
        // Other callbacks remain, so only this one is disabled, which may fire
        // onLastCallbackRemoved.
        disable(resultCallback);
    }

    @Override // app.SourceContract
    public boolean isSingleWindow() {
        return SourceDefaults.defaultSingleWindow();
    }

    @Override // app.SourceContract
    public TimelineSnapshot getInitialTimeline() {
        return SourceDefaults.defaultTimeline();
    }
}
