package com.instabug.apm.cache.model;

/**
 * The slow and frozen frames of one UI trace, in microseconds: every dropped frame adds to the
 * slow frames, and a drop longer than the hang threshold to the frozen frames as well.
 */
public final class FrameHangRecord {
    private long slowFramesDuration;
    private long frozenFramesDuration;

    public void addFrameDrop(Long durationMicros) {
        slowFramesDuration += durationMicros;
    }

    public void addHang(long durationMicros) {
        frozenFramesDuration += durationMicros;
    }

    public long getSlowFramesDuration() {
        return slowFramesDuration;
    }

    public long getFrozenFramesDuration() {
        return frozenFramesDuration;
    }
}
