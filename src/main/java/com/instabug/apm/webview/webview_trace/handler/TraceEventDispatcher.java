/*
 * Turns web vital callbacks into metric events and stores them against one fixed trace id. Each
 * callback builds a MetricEvent and hands it to the executor, whose task calls
 * repository.addEvent(traceId, event). Callers therefore never wait on the repository, and events
 * reach it in whatever order the executor runs them.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.vital.VitalListener;
import com.instabug.apm.webview.webview_trace.model.event.MetricEvent;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class TraceEventDispatcher implements VitalListener {
    private final long traceId;
    private final TraceRepository repository;
    private final Executor executor;

    private final void dispatchEvent(MetricEvent metricEvent) {
        this.executor.execute(() -> deliverEvent(TraceEventDispatcher.this, metricEvent));
    }

    private static final void deliverEvent(TraceEventDispatcher traceEventDispatcher, MetricEvent metricEvent) {
        Intrinsics.checkNotNullParameter(traceEventDispatcher, "this$0");
        Intrinsics.checkNotNullParameter(metricEvent, "$event");
        traceEventDispatcher.repository.addEvent(traceEventDispatcher.traceId, metricEvent);
    }

    public TraceEventDispatcher(long traceId, TraceRepository traceRepository, Executor executor) {
        Intrinsics.checkNotNullParameter(traceRepository, "repository");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.traceId = traceId;
        this.repository = traceRepository;
        this.executor = executor;
    }

    @Override // com.instabug.apm.webview.vital.VitalListener
    public void onCls(double value) {
        dispatchEvent(new MetricEvent("cls", value, null, 0, 12, null));
    }

    @Override // com.instabug.apm.webview.vital.VitalListener
    public void onFid(double value) {
        // The value is multiplied by 1000 before it is stored under this key, so 0.25 becomes
        // 250.0. onLCP does the same, while onCls passes its value through unchanged.
        dispatchEvent(new MetricEvent("fid_mus", value * 1000, null, 0, 12, null));
    }

    @Override // com.instabug.apm.webview.vital.VitalListener
    public void onLCP(double value) {
        dispatchEvent(new MetricEvent("lcp_mus", value * 1000, null, 0, 12, null));
    }
}
