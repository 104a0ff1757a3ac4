/*
 * Tracks dropped frames and hangs for one UI trace by listening to frames through a
 * FrameCallbackRegistry. start loads both thresholds from configuration, resets the drops
 * calculator, creates a fresh FrameHangRecord and registers for frames. stop unregisters but keeps
 * the record, which getFrameModel exposes until reset clears it. On each frame the calculator
 * yields a drop duration or null. Each drop is added to the record, and drops above the hang
 * threshold are also added as hangs.
 */
package com.instabug.apm.uitrace.uihangs;

import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.cache.model.FrameHangRecord;
import com.instabug.apm.configuration.ApmConfiguration;

public final class UiHangFrameTracker implements UiHangMonitor, Choreographer.FrameCallback {

    private final ApmConfiguration configuration;
    private final FrameCallbackRegistry choreographer;
    private final FrameDropsCalculator dropsCalculator;

    /**
     * Both start at Float.MAX_VALUE and are loaded only by start.
     */
    private float baseline;
    private float threshold;
    private boolean tracking;

    @Nullable
    private FrameHangRecord frameModel;

    public UiHangFrameTracker(@NonNull ApmConfiguration configurationProvider,
                       @NonNull FrameCallbackRegistry frameCallbackRegistry,
                       @NonNull FrameDropsCalculator frameDropsCalculator) {
        this.configuration = configurationProvider;
        this.choreographer = frameCallbackRegistry;
        this.dropsCalculator = frameDropsCalculator;
        this.baseline = Float.MAX_VALUE;
        this.threshold = Float.MAX_VALUE;
    }

    private boolean isTrackingAllowed() {
        // Refuses a second start while tracking, so the record and thresholds are not replaced
        // mid-trace.
        return !tracking && configuration.isUiHangsEnabled();
    }

    @Nullable
    private FrameHangRecord recordFrame(long frameTimeInNanos) {
        FrameHangRecord record1 = null;
        FrameHangRecord record = frameModel;
        if (record != null) {
            // Strictly greater: with a baseline of 100, a value of 150 is added as a hang, while
            // 100 or 50 is not.
            if (!(frameTimeInNanos > baseline)) {
                record = null;
            }
            if (record != null) {
                record.addHang(frameTimeInNanos);
                record1 = record;
            }
        }
        return record1;
    }

    @Override
    public void start() {
        if (isTrackingAllowed()) {
            baseline = configuration.getUiHangThreshold();
            threshold = configuration.getFrameDropThreshold();
            tracking = true;
            dropsCalculator.reset();
            frameModel = new FrameHangRecord();
            choreographer.addFrameCallback(this);
        }
    }

    @Override
    public void stop() {
        if (tracking) {
            tracking = false;
            choreographer.removeFrameCallback(this);
        }
    }

    @Override
    public void reset() {
        frameModel = null;
    }

    @Nullable
    @Override
    public FrameHangRecord getFrameModel() {
        return frameModel;
    }

    @Override
    public void doFrame(long frameTimeInNanos) {
        // null means this frame dropped nothing, so nothing is recorded.
        Number hangDurationInNanos = dropsCalculator.calculate(frameTimeInNanos, threshold);
        if (hangDurationInNanos != null) {
            long duration = hangDurationInNanos.longValue();
            FrameHangRecord record = frameModel;
            if (record != null) {
                record.addFrameDrop(Long.valueOf(duration));
            }
            // The drop duration, not the frame time, is what gets compared with baseline.
            recordFrame(duration);
        }
    }
}
