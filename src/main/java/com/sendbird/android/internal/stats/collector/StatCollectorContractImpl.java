/*
 * Queues stats in a repository and sends them in batches from one background thread. Callers add
 * stats with appendStats and ask for a send with tryToSendStats. If the repository reports the
 * stats sendable and no flush is pending, it schedules flushStats after a delay. flushStats takes
 * batches, passes each to the onStatFlushed sender, and reports the result to the repository and
 * to the optional hooks. The shared isFlushing flag keeps at most one flush scheduled or running,
 * and destroy shuts the dispatcher down so that later appends are refused.
 */
package com.sendbird.android.internal.stats.collector;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.stats.BaseStat;
import com.sendbird.android.internal.stats.StatCollectorManager;
import com.sendbird.android.internal.stats.StatConfig;
import com.sendbird.android.internal.stats.StatConfigType;
import com.sendbird.android.internal.stats.StatType;
import com.sendbird.android.internal.utils.CancelableScheduledExecutorService;
import com.sendbird.android.internal.utils.ExecutorExtensionKt;
import com.sendbird.android.internal.utils.Response;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.random.Random;

import kotlin.ranges.RangesKt;
import kotlin.ranges.LongRange;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class StatCollectorContractImpl implements StatCollectorContract {
    /**
     * A single worker thread, so flushes never overlap; its shutdown state also serves as the
     * destroyed flag.
     */
    private final CancelableScheduledExecutorService dispatcher;
    /**
     * Set when a flush is scheduled and cleared when it ends or when the collector is disabled.
     */
    private final AtomicBoolean isFlushing;
    private Function1<? super SendbirdException, Unit> onAfterStatFlushed;
    /**
     * Performs the send of one batch and returns its Response; a failure ends the current flush
     * loop.
     */
    private Function1<? super List<? extends BaseStat>, ? extends Response<JsonObject>> onStatFlushed;
    private Function1<? super List<? extends BaseStat>, Unit> onBeforeStatsFlushed;

    /**
     * When true, a successful batch is followed by another take in the same flush; when false,
     * each flush sends one batch.
     */
    private final boolean repeat;
    private final StatRepository repository;
    private final StatConfigType statConfigType;

    public static void getOnAfterStatFlushed$annotations() {
    }

    public static void getOnBeforeStatsFlushed$annotations() {
    }

    public StatCollectorContractImpl(StatConfigType statConfigType, StatRepository repository, Function1<? super List<? extends BaseStat>, ? extends Response<JsonObject>> onStatFlushed, boolean repeat) {
        Intrinsics.checkNotNullParameter(statConfigType, "statConfigType");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(onStatFlushed, "onStatFlushed");
        this.statConfigType = statConfigType;
        this.repository = repository;
        this.onStatFlushed = onStatFlushed;
        this.repeat = repeat;
        this.dispatcher = CancelableScheduledExecutorService.Companion.newSingleThreadScheduledExecutor("sc-sw");
        this.isFlushing = new AtomicBoolean(false);
    }

    public StatCollectorContractImpl(StatConfigType statConfigType, StatRepository repository, Function1 onStatFlushed, boolean repeat, int mask, DefaultConstructorMarker marker) {
        // Mask bit 8 marks the fourth argument, so repeat defaults to false.
        this(statConfigType, repository, onStatFlushed, (mask & 8) != 0 ? false : repeat);
    }

    @Override
    public StatRepository getRepository() {
        return this.repository;
    }

    @Override
    public Function1<List<? extends BaseStat>, Unit> getOnBeforeStatsFlushed() {
        return (Function1) this.onBeforeStatsFlushed;
    }

    @Override
    public void setOnBeforeStatsFlushed(Function1<? super List<? extends BaseStat>, Unit> onBeforeStatsFlushed) {
        this.onBeforeStatsFlushed = onBeforeStatsFlushed;
    }

    @Override
    public Function1<SendbirdException, Unit> getOnAfterStatFlushed() {
        return (Function1) this.onAfterStatFlushed;
    }

    @Override
    public void setOnAfterStatFlushed(Function1<? super SendbirdException, Unit> onAfterStatFlushed) {
        this.onAfterStatFlushed = onAfterStatFlushed;
    }

    @Override
    public boolean appendStats(StatCollectorManager.State state, BaseStat baseStat) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(baseStat, "stat");
        // Once the dispatcher is shut down, the stat is dropped and false is returned without
        // touching the repository.
        if (isDestroyed()) {
            return false;
        }
        return getRepository().saveStats(state, baseStat);
    }

    @Override
    public void destroy() {
        Logger.dev("destroy(" + this.statConfigType + ')', new Object[0]);
        // Shutting down first makes isDestroyed true, so appends that arrive after this call are
        // refused.
        this.dispatcher.shutdownNow();
        clearAll();
    }

    private final boolean isDestroyed() {
        return !ExecutorExtensionKt.isEnabled(this.dispatcher);
    }

    @Override
    public void onStatStatusChanged(StatCollectorManager.State state, StatConfig config) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(config, "statConfig");
        Logger.dev(">> StatCollectorContractImpl::onStatStatusChanged(" + this.statConfigType + ") stats: " + state, new Object[0]);
        // Cancelling queued tasks can stop a scheduled flushStats before it starts, and then its
        // finally block never clears isFlushing. Resetting the flag here lets a later
        // tryToSendStats schedule again.
        if (state == StatCollectorManager.State.DISABLED) {
            this.dispatcher.cancelAll(true);
            this.isFlushing.set(false);
        }
        getRepository().onStatStatusChanged(state, config);
    }

    @Override
    public void clearAll() {
        getRepository().clearStats();
    }

    @Override
    public void clearDisallowedStats(Set<? extends StatType> allowedStatTypes) {
        Intrinsics.checkNotNullParameter(allowedStatTypes, "allowedStatTypes");
        getRepository().clearDisallowedStats(allowedStatTypes);
    }

    @Override
    public void tryToSendStats(StatConfig statConfig, Set<? extends StatType> allowedStatTypes, boolean force, Long delayMs) {
        long randomDelayMs;
        synchronized (this) {
            Intrinsics.checkNotNullParameter(statConfig, "statConfig");
            Intrinsics.checkNotNullParameter(allowedStatTypes, "allowedStatTypes");
            Logger.dev(">> StatCollectorContractImpl::trySendStats(" + this.statConfigType + ").", new Object[0]);
            boolean isSendable = getRepository().isSendable(statConfig, force);
            Logger.dev(">> StatCollectorContractImpl::trySendStats(" + this.statConfigType + "), isFlushing: " + this.isFlushing.get() + ", isSendable: " + isSendable, new Object[0]);
            // The repository is asked first, so a request that is not sendable leaves isFlushing
            // untouched. getAndSet then lets only the first caller schedule while a flush is
            // pending.
            if (isSendable && !this.isFlushing.getAndSet(true)) {
                if (delayMs != null) {
                    randomDelayMs = delayMs.longValue();
                } else {
                    // Without an explicit delay, a whole number of seconds is drawn from 0 to the
                    // configured range inclusive and converted to milliseconds; a range of 3 gives
                    // 0, 1000, 2000 or 3000 ms.
                    randomDelayMs = RangesKt.random(new LongRange(0, statConfig.getRequestDelayRangeSec$sendbird_release()), (Random) Random.Default) * 1000;
                }
                Logger.dev("sendStats() sendWorker: " + ExecutorExtensionKt.isEnabled(this.dispatcher) + ", randomDelayMs: " + randomDelayMs, new Object[0]);
                ExecutorExtensionKt.scheduleIfEnabled(this.dispatcher, () -> flushStats(allowedStatTypes, statConfig), randomDelayMs, TimeUnit.MILLISECONDS);
            }
        }
    }

    // Runs on the dispatcher: sends stats batch by batch while enough are queued, then clears the flushing flag.
    private Unit flushStats(Set<? extends StatType> allowedStatTypes, StatConfig statConfig) {
        try {
            // Stats whose types are no longer allowed are removed before any batch is taken, so
            // they are not sent.
            getRepository().clearDisallowedStats(allowedStatTypes);
            int threshold = statConfig.getLowerThreshold$sendbird_release();
            while (true) {
                List<BaseStat> stats = getRepository().take(statConfig.getMaxStatCountPerRequest$sendbird_release());
                Logger.dev("sendStats(" + this.statConfigType + ") in worker. stats: " + stats.size(), new Object[0]);
                // A batch smaller than the lower threshold ends the flush unsent; with threshold
                // 10, a take of 6 stats stops here. The emptiness test also stops the loop when
                // the threshold is zero or less.
                if (!stats.isEmpty() && stats.size() >= threshold) {
                    Function1<List<? extends BaseStat>, Unit> onBeforeStatsFlushed = getOnBeforeStatsFlushed();
                    if (onBeforeStatsFlushed != null) {
                        onBeforeStatsFlushed.invoke(stats);
                    }
                    Response res = (Response) this.onStatFlushed.invoke(stats);
                    boolean isSuccess = res instanceof Response.Success;
                    // The repository receives the batch together with the response's failure
                    // value, and the after hook is given that same value.
                    getRepository().onStatsSent(stats, res.getFailure());
                    Function1<SendbirdException, Unit> onAfterStatFlushed = getOnAfterStatFlushed();
                    if (onAfterStatFlushed != null) {
                        onAfterStatFlushed.invoke(res.getFailure());
                    }
                    // A failed send always ends the flush; a successful one continues only when
                    // repeat is set.
                    if (!isSuccess || !this.repeat) {
                        return Unit.INSTANCE;
                    }
                } else {
                    Logger.dev("sendStats(" + this.statConfigType + ") in worker. no more sendable stats.", new Object[0]);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // Errors from the repository or the callbacks are logged rather than thrown on the
            // worker thread.
            Logger.dev(th);
        } finally {
            // Runs on every exit path, including the early returns, so the next tryToSendStats can
            // schedule a new flush.
            this.isFlushing.set(false);
        }
        return Unit.INSTANCE;
    }
}
