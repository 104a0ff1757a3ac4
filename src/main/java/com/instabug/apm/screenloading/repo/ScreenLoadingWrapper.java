/*
 * Pairs one screen's metric handler with the UI trace id it was started under, so that
 * ScreenLoadingRepo can cache the handler's data against that id. Equality, hashing and the string
 * form all use both fields.
 */
package com.instabug.apm.screenloading.repo;

import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenLoadingWrapper {
    private final UiLoadingMetricHandler uiLoadingMetricHandler;
    /**
     * Never reassigned within this class after construction.
     */
    private long uiTraceId;

    public ScreenLoadingWrapper(UiLoadingMetricHandler uiLoadingMetricHandler, long uiTraceId) {
        Intrinsics.checkNotNullParameter(uiLoadingMetricHandler, "uiLoadingMetricHandler");
        this.uiLoadingMetricHandler = uiLoadingMetricHandler;
        this.uiTraceId = uiTraceId;
    }

    public final UiLoadingMetricHandler getUiLoadingMetricHandler() {
        return this.uiLoadingMetricHandler;
    }

    public final long getUiTraceId() {
        return this.uiTraceId;
    }

    /**
     * Equal only when both handlers are equal under equals and the trace ids match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenLoadingWrapper)) {
            return false;
        }
        ScreenLoadingWrapper screenLoadingWrapper = (ScreenLoadingWrapper) other;
        if (!Intrinsics.areEqual(this.uiLoadingMetricHandler, screenLoadingWrapper.uiLoadingMetricHandler)) {
            return false;
        }
        return this.uiTraceId == screenLoadingWrapper.uiTraceId;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as handler hash times 31 plus the id's hash: a handler hash of
        // 10 and id 3 give 10 * 31 + 3 = 313.
        return (this.uiLoadingMetricHandler.hashCode() * 31) + Long.hashCode(this.uiTraceId);
    }

    @Override
    public String toString() {
        return "ScreenLoadingWrapper(uiLoadingMetricHandler=" + this.uiLoadingMetricHandler + ", uiTraceId=" + this.uiTraceId + ')';
    }
}
