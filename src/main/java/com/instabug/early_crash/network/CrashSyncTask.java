/*
 * Uploads the newest cached early crash on a background executor while the caller waits for a
 * bounded time. The task fetches the most recent id and JSON pair from the cache handler, gets an
 * upload Runnable from the uploader and runs it on the same worker thread. Failures are sorted
 * into reported and merely logged ones.
 */
package com.instabug.early_crash.network;
import kotlin.ResultKt;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.instabug.early_crash.caching.CacheHandler;
import com.instabug.early_crash.threading.TaskExecutor;

import kotlin.Pair;
import kotlin.Result;


import org.json.JSONObject;

public final class CrashSyncTask implements CrashSendable {
    private final CacheHandler cacheHandler;
    private final ExecutorService executor;
    private final SynchronousUploader uploader;
    /**
     * The caller waits at most this many seconds for the upload to finish.
     */
    private final long timeoutSeconds;

    public CrashSyncTask(CacheHandler cacheHandler, SynchronousUploader uploader, ExecutorService executor, long timeoutSeconds) {
        this.cacheHandler = cacheHandler;
        this.uploader = uploader;
        this.executor = executor;
        this.timeoutSeconds = timeoutSeconds;
    }

    private static final void uploadMostRecent(CrashSyncTask task) {
        // Flag 1 with a null executor makes the cache lookup use the default TaskExecutor; a null
        // pair means the cache is empty and nothing is sent.
        Pair mostRecent = CacheHandler.CacheHandlerDefaults.getMostRecent(task.cacheHandler, null, 1, null);
        if (mostRecent != null) {
            // The returned Runnable is run right here, so the upload finishes inside the submitted
            // task and counts toward the timeout.
            Runnable upload = (Runnable) task.uploader.uploadAsync((String) mostRecent.getFirst(), (JSONObject) mostRecent.getSecond(), TaskExecutor.Companion.getDefault(), null);
            if (upload != null) {
                upload.run();
            }
        }
    }

    @Override 
    public void invoke() {
        Object result;
        try {
            // get blocks the calling thread until the task ends or the timeout passes.
            result = executor.submit(() -> {
                uploadMostRecent(this);
            }).get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // On success get returns null, which is not a Failure, so nothing is logged.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            // An ExecutionException means the upload itself threw, and it is reported as a
            // non-fatal; timeouts, interrupts and rejected submissions are only logged.
            if (error instanceof ExecutionException) {
                IBGDiagnostics.reportNonFatalAndLog(error, "Failed to sync most recent early crash", "IBG-CR");
            } else {
                ExtensionsKt.logError("Failed to sync most recent early crash", error);
            }
        }
    }
}
