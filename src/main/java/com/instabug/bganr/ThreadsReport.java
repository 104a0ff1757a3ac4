/*
 * Collects parsed thread blocks into a capped JSON array and turns the first main-thread block
 * into the error report. Call addThread for each thread, then buildReport, which adds the dropped
 * and terminated counts to the report. Until a main thread arrives, the report stays the empty
 * object created in the constructor.
 */
package com.instabug.bganr;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ThreadsReport {
    private final String messageText;
    private final String exceptionText;

    private final JSONArray threads;

    private JSONObject report;
    private final int maxLength;
    private final int maxThreads;
    private boolean hasException;
    private int totalThreads;
    private int terminatedCount;

    public ThreadsReport(int maxThreads, int maxLength, String message, String exception) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");

        this.maxThreads = maxThreads;
        this.maxLength = maxLength;
        this.messageText = message;
        this.exceptionText = exception;
        this.threads = new JSONArray();
        this.report = new JSONObject();
    }

    // Until the main thread has been added, one slot stays reserved for it.
    private boolean hasReachedLimit() {
        // With maxThreads 5, up to 4 other threads are kept before the main thread arrives, and
        // the array reaches 5 entries at most.
        int effectiveLimit = hasException ? this.maxThreads : this.maxThreads - 1;
        return this.threads.length() >= effectiveLimit;
    }

    public final void addThread(ThreadBlockParser threadObject) throws JSONException {
        Intrinsics.checkNotNullParameter(threadObject, "threadObject");

        this.totalThreads++;
        // Only the first main thread gets main handling; later ones are treated like any other
        // thread. Terminated non-main threads are counted and never stored.
        boolean isMain = threadObject.isMainThread() && !hasException;
        if (threadObject.isTerminated() && !isMain) {
            this.terminatedCount++;
            return;
        }
        // The main thread skips the limit check and fills the slot held for it.
        if (!isMain && hasReachedLimit()) {
            return;
        }

        // The flag passed to toJson is true for the main thread and every thread added before it,
        // and false for threads added after it.
        this.threads.put(threadObject.toJson(!hasException, maxLength));
        if (!isMain) {
            return;
        }

        this.report = threadObject.toErrorJson(this.messageText, this.exceptionText);
        this.hasException = true;
    }

    public final Pair<JSONObject, JSONArray> buildReport() throws JSONException {
        int triaged = this.totalThreads;
        int terminated = this.terminatedCount;
        int kept = this.threads.length();
        // Threads cut by the limit are whatever was neither terminated nor kept: 10 seen, 2
        // terminated and 5 kept gives 3 dropped.
        int dropped = triaged - terminated - kept;

        // The counts are written into the report object itself, so a second call overwrites the
        // same keys.
        this.report.put("droppedThreads", dropped);
        this.report.put("terminatedThreads", this.terminatedCount);
        return TuplesKt.to(this.report, this.threads);
    }
}
