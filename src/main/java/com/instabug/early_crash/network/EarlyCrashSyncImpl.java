/*
 * Uploads one cached early-crash report and decides what should happen afterwards, which it
 * returns as a Runnable for the caller to run. syncCrashes checks the rate limit in crashSettings
 * and either returns a Runnable that drops the report or sends the request through sendRequest and
 * waits on its future. ReportCallbacks completes that future with a Runnable that calls runSuccess
 * or runFailure, which in turn reach onRequestSucceeded or onRequestFailed. Cache deletion and
 * crashSettings updates happen only when the returned Runnable is run, using the TaskExecutor
 * passed in.
 */
package com.instabug.early_crash.network;
import kotlin.ResultKt;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.early_crash.threading.TaskExecutor;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.SimpleCompletableFuture;

import java.util.Arrays;
import java.util.concurrent.Future;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EarlyCrashSyncImpl implements SynchronousUploader {
    private final com.instabug.early_crash.caching.CacheHandler cacheHandler;
    private final ParameterizedFactory requestFactory;
    private final NetworkManager networkManager;
    private final com.instabug.crash.settings.CrashRequestSettings crashSettings;

    public EarlyCrashSyncImpl(com.instabug.early_crash.caching.CacheHandler cacheHandler, ParameterizedFactory requestFactory, NetworkManager networkManager, com.instabug.crash.settings.CrashRequestSettings crashSettings) {
        Intrinsics.checkNotNullParameter(cacheHandler, "cacheHandler");
        Intrinsics.checkNotNullParameter(requestFactory, "requestFactory");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(crashSettings, "crashSettings");


        this.cacheHandler = cacheHandler;
        this.requestFactory = requestFactory;
        this.networkManager = networkManager;
        this.crashSettings = crashSettings;
    }

    @Override
    public Object uploadAsync(String id, JSONObject jsonObject, TaskExecutor cacheExecMode, o.Transformer callback) {
        // A null callback stays null; otherwise its apply method is wrapped as a Function1 so
        // later code can call invoke on it.
        return syncCrashes(id, jsonObject, cacheExecMode, callback == null ? null : (Function1) callback::apply);
    }

    /**
     * The future carries the follow-up Runnable, not the response. Because the request runs on the
     * calling thread, the callbacks have normally completed the future by the time
     * doRequestOnSameThread returns.
     */
    private final Future sendRequest(String id, JSONObject jsonObject, TaskExecutor cacheExecMode, Function1 callback) {
        SimpleCompletableFuture simpleCompletableFuture = new SimpleCompletableFuture();
        Request request = (Request) this.requestFactory.create(jsonObject);
        // If the factory returns null, nothing is sent and the request start time is left
        // unchanged.
        if (request != null) {
            // This start time is reset to 0 only in onRequestSucceeded; a failed request leaves it
            // set.
            this.crashSettings.setLastRequestStartedAt(TimeUtils.currentTimeMillis());
            this.networkManager.doRequestOnSameThread(1, request, true, new ReportCallbacks(simpleCompletableFuture, this, id, cacheExecMode, callback));
        }
        // Handles a null request, or a request that returned without calling either callback, so
        // the future is always completed before it is returned, here with noOp.
        if (!simpleCompletableFuture.isDone()) {
            simpleCompletableFuture.complete((Runnable) EarlyCrashSyncImpl::noOp);
        }
        return simpleCompletableFuture;
    }

    private static final void rateLimitedAction(EarlyCrashSyncImpl instance, String id, TaskExecutor cacheExecMode) {
        Intrinsics.checkNotNullParameter(instance, "$this_runCatching");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(cacheExecMode, "$cacheExecMode");
        instance.onRateLimited(id, cacheExecMode);
    }

    /**
     * Any throwable from the rate-limit check, from sendRequest or from get() becomes a failed
     * Result, which getOrReportError handles with the given message. Nothing else happens to the
     * cache here; the returned Runnable does that.
     */
    public Runnable syncCrashes(String id, JSONObject jsonObject, TaskExecutor cacheExecMode, Function1 callback) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(cacheExecMode, "cacheExecMode");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // When rate limited, no request is built and the only work deferred to the caller is
            // onRateLimited, which deletes the report and logs.
            result = this.crashSettings.isRateLimited() ? ((Runnable) () -> rateLimitedAction(this, id, cacheExecMode)) : (Runnable) this.sendRequest(id, jsonObject, cacheExecMode, callback).get();
        } catch (Throwable error) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        return ExtensionsKt.getOrReportError(result, null, "Error while syncing early crashes", true);
    }

    private final void onRateLimited(String id, TaskExecutor cacheExecMode) {
        // The report is deleted by id rather than kept, so a report skipped for rate limiting is
        // not sent later.
        this.cacheHandler.delete(id, cacheExecMode);

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] args = {"Crashes"};
        String format = String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        InstabugSDKLogger.d("IBG-CR", format);
    }

    private final void handleRateLimit(String id, TaskExecutor cacheExecMode, RateLimitedException rateLimitedException) {
        // The period carried by the exception is stored in crashSettings first, then the report is
        // dropped the same way as in the pre-send rate-limit check.
        this.crashSettings.setLimitedUntil(rateLimitedException.getPeriod());
        onRateLimited(id, cacheExecMode);
    }

    /**
     * requestResponse may be null; the log then shows a null response code. The last sync time is
     * stamped only after the report is deleted.
     */
    private final void onRequestSucceeded(String id, RequestResponse requestResponse, TaskExecutor cacheExecMode) {
        this.cacheHandler.delete(id, cacheExecMode);
        this.crashSettings.setLastRequestStartedAt(0);
        StringBuilder sb = new StringBuilder("reporting EarlyCrash request Succeeded, Response code: ");
        sb.append(requestResponse != null ? Integer.valueOf(requestResponse.getResponseCode()) : null);
        ExtensionsKt.logVerbose(sb.toString());
        this.crashSettings.setLastSyncTime(TimeUtils.currentTimeMillis());
    }

    /**
     * Only a RateLimitedException deletes the cached report; any other error, including null, is
     * reported as non-fatal and the report stays cached under its id.
     */
    private final void onRequestFailed(String id, Throwable error, TaskExecutor cacheExecMode) {
        if (error instanceof RateLimitedException) {
            handleRateLimit(id, cacheExecMode, (RateLimitedException) error);
            return;
        }
        StringBuilder sb = new StringBuilder("Reporting early crash got an error ");
        sb.append(error != null ? error.getMessage() : null);
        IBGDiagnostics.reportNonFatalAndLog(error, sb.toString(), "IBG-CR");
    }

    // Result used when no request was sent.
    private static final void noOp() {
    }

    /**
     * The caller's callback gets the response only after the cache and crashSettings have been
     * updated.
     */
    private static final void runSuccess(EarlyCrashSyncImpl instance, String id, RequestResponse requestResponse, TaskExecutor cacheExecMode, Function1 callback) {
        Intrinsics.checkNotNullParameter(instance, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(cacheExecMode, "$cacheExecMode");
        instance.onRequestSucceeded(id, requestResponse, cacheExecMode);
        if (callback != null) {
            callback.invoke(requestResponse);
        }
    }

    private static final void runFailure(EarlyCrashSyncImpl instance, String id, Throwable error, TaskExecutor cacheExecMode) {
        Intrinsics.checkNotNullParameter(instance, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(cacheExecMode, "$cacheExecMode");
        instance.onRequestFailed(id, error, cacheExecMode);
    }

    /**
     * Each callback completes the shared future once with a closure over the id, executor and
     * callback, so the network result is acted on later by whoever runs the returned Runnable.
     */
    final class ReportCallbacks implements Request.Callbacks {
        final SimpleCompletableFuture future;
        final EarlyCrashSyncImpl owner;
        final String id;
        final TaskExecutor cacheExecMode;
        final Function1 callback;

        ReportCallbacks(SimpleCompletableFuture simpleCompletableFuture, EarlyCrashSyncImpl owner, String id, TaskExecutor cacheExecMode,
                        Function1 callback) {
            this.future = simpleCompletableFuture;
            this.owner = owner;
            this.id = id;
            this.cacheExecMode = cacheExecMode;
            this.callback = callback;
        }

        @Override
        public void onSucceeded(Object result) {
            RequestResponse requestResponse = (RequestResponse) result;
            this.future.complete((Runnable) () -> runSuccess(this.owner, this.id, requestResponse, this.cacheExecMode, this.callback));
        }

        @Override
        public void onFailed(Object result) {
            Throwable error = (Throwable) result;
            this.future.complete((Runnable) () -> runFailure(this.owner, this.id, error, this.cacheExecMode));
        }
    }


}
