/*
 * Adds up how long the on-screen keyboard stays visible, in microseconds, from show and hide
 * callbacks sent by a KeyboardVisibilityDetector that it creates through the factory.
 * attachToActivity creates a detector only when none is held. reset stops the held detector and
 * clears every counter. A show stores its timestamp, and a later hide adds the gap to the total
 * that getKeyboardDurationMicros reports.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * Tracks total keyboard visibility duration.
 */
public final class KeyboardDurationTracker implements KeyboardDurationProvider, KeyboardVisibilityDetector.KeyboardVisibilityCallback {
    private final KeyboardDetectorFactory keyboardDetectorFactory;
    /**
     * Weak so the tracker does not keep the detector alive; once the detector is collected, the
     * next attachToActivity builds a new one.
     */
    private WeakReference detectorRef;

    private Long keyboardStartMicros;
    private long totalKeyboardDurationMicros;

    public KeyboardDurationTracker(KeyboardDetectorFactory keyboardEventListenerProvider) {
        this.keyboardDetectorFactory = keyboardEventListenerProvider;
    }

    @Override
    public synchronized void reset() {
        WeakReference weakReference = this.detectorRef;

        KeyboardVisibilityDetector detector =
                weakReference != null ? (KeyboardVisibilityDetector) weakReference.get() : null;

        if (detector != null) {
            detector.stopListening();
        }

        this.detectorRef = null;
        this.keyboardStartMicros = null;
        this.totalKeyboardDurationMicros = 0L;
    }

    @Override
    public synchronized Long getKeyboardDurationMicros() {
        Long total = this.totalKeyboardDurationMicros;

        // A total of zero or below is reported as null, meaning no keyboard time was recorded.
        return total.longValue() <= 0 ? null : total;
    }

    @Override
    public void attachToActivity(Activity activity) {
        WeakReference weakReference = this.detectorRef;

        // A live detector is kept, so later activities are not attached until reset or garbage
        // collection clears the reference.
        if ((weakReference != null ? (KeyboardVisibilityDetector) weakReference.get() : null) == null) {
            this.detectorRef = new WeakReference(
                    keyboardDetectorFactory.createDetector(activity, this));
        }
    }

    @Override
    public synchronized void onKeyboardVisibilityChanged(boolean visible, long timestampMicros) {
        // A second show before a hide overwrites the start, so only the latest show counts.
        if (visible) {
            this.keyboardStartMicros = Long.valueOf(timestampMicros);
        } else {
            accumulateKeyboardDuration(timestampMicros);
        }
    }

    private final Unit accumulateKeyboardDuration(long endMicros) {
        Long start = this.keyboardStartMicros;
        Unit screen = null;
        if (start != null) {
            // A start at or below zero adds nothing and, because the field is not cleared on this
            // path, stays stored until the next show replaces it.
            if (start.longValue() <= 0) {
                start = null;
            }
            if (start != null) {
                long startMicros = start.longValue();
                // Example: shown at 1,000,000 and hidden at 3,500,000 adds 2,500,000 to the total.
                this.totalKeyboardDurationMicros += endMicros - startMicros;
                this.keyboardStartMicros = null;
                screen = Unit.INSTANCE;
            }
        }

        return screen;
    }
}
