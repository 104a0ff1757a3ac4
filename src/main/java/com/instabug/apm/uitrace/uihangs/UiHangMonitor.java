package com.instabug.apm.uitrace.uihangs;

import com.instabug.apm.cache.model.FrameHangRecord;

/**
 * Watches the frames drawn while a screen is traced; started with the trace and stopped at its
 * end, and reset before it is used for another trace.
 */
public interface UiHangMonitor {
    void start();

    void stop();

    void reset();

    /**
     * What was recorded since the last start, or null before a start or after a reset.
     */
    FrameHangRecord getFrameModel();
}
