/*
 * Mutable screenshot-capture statistics: successful captures, drops, and a count for each error
 * code, each held in an AtomicInteger. Events update the counters in place. copy produces an
 * independent snapshot, and adjustErrorCodes merges counters kept elsewhere.
 */
package com.instabug.library.screenshot.analytics;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.screenshot.analytics.ibgthrowables.UnknownAnalyticsError;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotAnalytics {
    private final AtomicInteger _screenShotCaptureCount;
    private final AtomicInteger _screenShotDroppedCount;
    /**
     * Maps an error code to the number of times it occurred; the default-filled constructor
     * supplies a LinkedHashMap, which keeps insertion order.
     */
    private final Map<String, AtomicInteger> _capturedErrorCodes;

    public ScreenshotAnalytics() {
        this(null, null, null, 7, null);
    }

    /**
     * putAll replaces entries rather than summing them: a captured {"5851": 1} merged with
     * {"5851": 2} ends as 2, and the incoming counter objects are shared, not copied.
     */
    public final void adjustErrorCodes(Map<String, AtomicInteger> productsErrorCodes) {
        Intrinsics.checkNotNullParameter(productsErrorCodes, "productsErrorCodes");
        this._capturedErrorCodes.putAll(productsErrorCodes);
    }

    /**
     * Creates new AtomicIntegers holding the current values, so later increments on the original
     * or on the copy never affect the other.
     */
    public final ScreenshotAnalytics copy() {
        final Map<String, AtomicInteger> errorCodesCopy = new LinkedHashMap<>(
                MapsKt
                        .mapCapacity(
                                this._capturedErrorCodes.size()));
        for (Map.Entry<String, AtomicInteger> key : this._capturedErrorCodes.entrySet()) {
            errorCodesCopy.put(
                    key.getKey(),
                    new AtomicInteger(key.getValue().get()));
        }
        return new ScreenshotAnalytics(new AtomicInteger(
                _screenShotCaptureCount.get()),
                new AtomicInteger(_screenShotDroppedCount.get())
                , MapsKt.toMutableMap(
                errorCodesCopy));
    }

    public final Map<String, AtomicInteger> getCapturedErrorCodes() {
        return this._capturedErrorCodes;
    }

    public final int getScreenShotCaptureCount() {
        return this._screenShotCaptureCount.get();
    }

    public final int getScreenShotDroppedCount() {
        return this._screenShotDroppedCount.get();
    }

    public final void onScreenShotDropped() {
        this._screenShotDroppedCount.incrementAndGet();
    }

    public final void onScreenShotSuccessfullyCaptured() {
        this._screenShotCaptureCount.incrementAndGet();
    }

    public final void onScreenshotCaptureError(AnalyticsEvent.CaptureError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Code "583" is also reported as a non-fatal error; a missing throwable is replaced by an
        // UnknownAnalyticsError.
        if (Intrinsics.areEqual(error.getErrorCode(), "583")) {
            final Throwable throwable = error.getThrowable();
            IBGDiagnostics.reportNonFatal(throwable == null ? new UnknownAnalyticsError("An error happened due to unknown exception", null) : throwable,
                    "Unknown exception happened", 0);
        }
        // The first occurrence of a code creates a counter at 0 that the increment below raises to
        // 1; two errors with code "5861" leave it at 2.
        if (!this._capturedErrorCodes.containsKey(error.getErrorCode())) {
            this._capturedErrorCodes.put(error.getErrorCode(), new AtomicInteger());
        }
        final AtomicInteger aInt = this._capturedErrorCodes.get(error.getErrorCode());
        if (aInt != null) {
            aInt.incrementAndGet();
        }
    }

    /**
     * All three must be non-null; the given counters and map are stored as they are, so the caller
     * shares them with this object.
     */
    public ScreenshotAnalytics(AtomicInteger _screenShotCaptureCount, AtomicInteger _screenShotDroppedCount, Map<String, AtomicInteger> _capturedErrorCodes) {
        super();
        Intrinsics.checkNotNullParameter(_screenShotCaptureCount, "_screenShotCaptureCount");
        Intrinsics.checkNotNullParameter(_screenShotDroppedCount, "_screenShotDroppedCount");
        Intrinsics.checkNotNullParameter(_capturedErrorCodes, "_capturedErrorCodes");
        this._screenShotCaptureCount = _screenShotCaptureCount;
        this._screenShotDroppedCount = _screenShotDroppedCount;
        this._capturedErrorCodes = _capturedErrorCodes;
    }

    // Each set bit in defaultsMask replaces the matching argument with a fresh default
    public ScreenshotAnalytics(AtomicInteger captureCount, AtomicInteger droppedCount, Map capturedErrorCodes, int defaultsMask, DefaultConstructorMarker marker) {
        // With mask 7 (1|2|4), all three arguments are replaced, so nulls are fine. With mask 0,
        // they pass through, and a null would fail the null checks in the main constructor.
        this((defaultsMask & 1) != 0 ? new AtomicInteger() : captureCount,
                (defaultsMask & 2) != 0 ? new AtomicInteger() : droppedCount,
                (defaultsMask & 4) != 0 ? new LinkedHashMap() : capturedErrorCodes);
    }
}
