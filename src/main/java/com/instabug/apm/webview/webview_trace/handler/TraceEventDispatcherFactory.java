/*
 * Builds TraceEventDispatcher instances that all share one repository and executor and differ only
 * in the trace id given on each call.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class TraceEventDispatcherFactory implements ParameterizedFactory {
    private final TraceRepository repository;
    private final Executor executor;

    public TraceEventDispatcherFactory(TraceRepository traceRepository, Executor executor) {
        Intrinsics.checkNotNullParameter(traceRepository, "repository");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.repository = traceRepository;
        this.executor = executor;
    }

    public TraceEventDispatcher createTraceHandler(long traceId) {
        return new TraceEventDispatcher(traceId, this.repository, this.executor);
    }

    @Override // com.instabug.library.factory.ParameterizedFactory
    public Object create(Object obj) {
        return createTraceHandler(((Number) obj).longValue());
    }
}
