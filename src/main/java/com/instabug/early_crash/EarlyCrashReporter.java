/*
 * Reports an early crash. syncRecentCrash builds a CrashReport from the parser's crash and thread
 * details plus an early device State and maps it to JSON. It starts an asynchronous upload only
 * when the configuration allows reporting, caches the JSON, and then waits up to timeoutSeconds
 * for the upload. A Runnable returned by the finished upload is run. Failures are logged, and
 * execution failures are also reported as non-fatal diagnostics. Factory takes the dependencies
 * from EarlyCrashLocator and uses the defaults-mask constructor to get a 3-second timeout.
 */
package com.instabug.early_crash;
import kotlin.ResultKt;

import android.content.Context;

import com.instabug.commons.FeatureFlags;
import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.commons.threading.CrashDataParser;
import com.instabug.early_crash.caching.CacheHandler;
import com.instabug.early_crash.configurations.EarlyCrashConfigurations;
import com.instabug.early_crash.di.EarlyCrashLocator;
import com.instabug.early_crash.model.CrashReport;
import com.instabug.early_crash.network.SynchronousUploader;
import com.instabug.early_crash.threading.TaskExecutor;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.State;
import com.instabug.library.util.TimeUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Result;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class EarlyCrashReporter implements FeatureFlags {

    private final CacheHandler cacheHandler;

    private final Mapper mapper;

    private final EarlyCrashConfigurations configurationProvider;

    private final SynchronousUploader uploader;

    /**
     * Maximum wait, in seconds, for the upload future; when it runs out, the resulting
     * TimeoutException is only logged and no Runnable is run.
     */
    private final long timeoutSeconds;

    public EarlyCrashReporter(
            CacheHandler cacheHandler,
            Mapper mapper,
            EarlyCrashConfigurations configurationProvider,
            SynchronousUploader uploader,
            long timeoutSeconds) {

        this.cacheHandler = cacheHandler;
        this.mapper = mapper;
        this.configurationProvider = configurationProvider;
        this.uploader = uploader;
        this.timeoutSeconds = timeoutSeconds;
    }

    // Uses a 3 second timeout when bit 0x10 of the defaults mask is set
    public EarlyCrashReporter(
            CacheHandler cacheHandler,
            Mapper mapper,
            EarlyCrashConfigurations configurationProvider,
            SynchronousUploader uploader,
            long timeoutSeconds,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Factory passes mask 16 (0x10), so its timeoutSeconds of 0 becomes 3; with that bit clear
        // the given timeout is kept.
        this(cacheHandler, mapper, configurationProvider, uploader, (defaultsMask & 0x10) != 0 ? 3L : timeoutSeconds);
    }

    @Override
    public void syncRecentCrash(CrashDataParser parser, Context context) throws JSONException {

        // The current time in milliseconds serves as both the crash id and the cache key.
        long id = TimeUtils.currentTimeMillis();
        String detail = parser.getCrashDetails().toString();
        String state = parser.getThreadsDetails().toString();

        State stateBuilder = new State.Builder(context)
                .buildEarlyState();

        CrashReport model = new CrashReport(id, detail, state, stateBuilder);

        Pair crashPair =
                TuplesKt.to(model.getId(), mapper.map(model));

        // The pair only carries the id and the mapped JSON, which are unpacked straight away.
        long crashId = ((Number) crashPair.component1()).longValue();
        JSONObject crash = (JSONObject) crashPair.component2();

        String crashString = crash.toString();
        Intrinsics.checkNotNullExpressionValue(crashString, "crashJson.toString()");

        // The upload starts before caching so that the save runs while the upload is in flight;
        // the future is null when reporting is disabled.
        Future<Runnable> task = uploadCrash(crashId, crash);
        // The cache receives a new JSONObject parsed from the string, so it does not share the
        // instance handed to the uploader.
        CacheHandler.CacheHandlerDefaults.save(cacheHandler, crashId, new JSONObject(crashString), null, 4, null);


        try {
            Result.Companion companion = Result.Companion;
            Runnable runnable;

            Unit r = null;
            // get blocks for up to timeoutSeconds; a null task or a null Runnable simply ends the
            // method.
            if (task != null && (runnable = task.get(this.timeoutSeconds, TimeUnit.SECONDS)) != null) {
                runnable.run();
                r = Unit.INSTANCE;
            }
        } catch (Throwable exception) {
            Result.Companion companion = Result.Companion;
            Object o = ResultKt.createFailure(exception);
            Throwable t;
            if ((t = (o instanceof Result.Failure ? ((Result.Failure) o).exception : null)) != null) {
                // An ExecutionException means the upload itself threw, so it goes to diagnostics;
                // timeouts, interruptions and other errors are only logged.
                if (t instanceof ExecutionException) {
                    IBGDiagnostics.reportNonFatalAndLog(t, "Failed to sync most recent early crash", "IBG-CR");
                }
                else {
                    ExtensionsKt.logError("Failed to sync most recent early crash", t);
                }
            }
        }
    }

    private Future<Runnable> uploadCrash(long key, JSONObject crash) {
        boolean enabled = this.configurationProvider.canReport();
        Future future = null;
        // Uploads only when canReport is true; otherwise null is returned, which syncRecentCrash
        // treats as nothing to wait for.
        if ((enabled ? this : null) != null) {
            future = (Future) uploader.uploadAsync(String.valueOf(key), crash, TaskExecutor.Companion.getDefault(), null);
        }
        return future;
    }

    public static final class Factory {

        public final EarlyCrashReporter create() {
            EarlyCrashLocator locator = EarlyCrashLocator.INSTANCE;
            CacheHandler cacheHandler = locator.getCacheHandler();
            Mapper mapper = locator.createMetadataMapper();
            EarlyCrashConfigurations configurationProvider = locator.getEarlyCrashConfigurations();
            SynchronousUploader uploader = locator.createUploader();

            // A zero timeout together with mask 16 selects the 3-second default timeout.
            return new EarlyCrashReporter(cacheHandler, mapper, configurationProvider, uploader, 0L, 16, null);
        }

    }
}
