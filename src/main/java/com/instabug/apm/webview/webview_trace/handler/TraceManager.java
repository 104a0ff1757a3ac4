/*
 * Keeps one WebViewTraceAggregator per trace id, routes web view events into it and reports traces
 * as they end. When the feature is on, each addEvent first closes the open trace if the event can
 * update, then opens an aggregator for an enabled start event, then feeds the event to whatever
 * aggregator the id now has. Any event the aggregator derives goes back through addEvent. A closed
 * trace is sent only when it is complete and reportable: it is mapped to a cache model and saved
 * through the handler with its UI trace id. removeTracesFor closes every trace whose model belongs
 * to a given UI trace.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewStartEvent;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TraceManager implements TraceRepository {

    public static final Companion2 Companion = new Companion2(null);
    private final WebViewTraceConfigurations configurations;
    private final TraceHandler handler;
    private final AppStateProvider modelWrapperProvider;
    private final Mapper mapper;
    /**
     * Maps each trace id to its aggregator. An id absent here has no open trace, and every finish
     * removes its entry.
     */
    private final Map traces;

    /**
     * Only a start event whose isEnabled() is true opens a trace. An id that is already present
     * keeps its existing aggregator.
     */
    private final void startTraceIfNeeded(WebViewEvent webViewEvent, long traceId) {
        if ((webViewEvent instanceof WebViewStartEvent) && ((WebViewStartEvent) webViewEvent).isEnabled()) {
            createTraceIfAbsent(this.traces, traceId);
        }
    }

    /**
     * An event that can update ends the trace: the ready and interaction events, a gesture, and
     * the copies the flows hand back once a trace is done (a time gap, a new navigation).
     */
    private final void stopTraceIfNeeded(WebViewEvent webViewEvent, long traceId) {
        if (webViewEvent.canUpdate()) {
            finishTrace(this.traces, traceId);
        }
    }

    /**
     * The provider may return null; then nothing is stored, and applyEvent ignores later events
     * for this id until another start event yields an aggregator.
     */
    private final void createTraceIfAbsent(Map map, long traceId) {
        if (!map.containsKey(Long.valueOf(traceId))) {
            WebViewTraceAggregator webViewTraceAggregator = (WebViewTraceAggregator) this.modelWrapperProvider.invoke();
            if (webViewTraceAggregator != null) {
                map.put(Long.valueOf(traceId), webViewTraceAggregator);
            }
        }
    }

    @Override
    public boolean isCompleted(long traceId) {
        WebViewTraceAggregator webViewTraceAggregator = (WebViewTraceAggregator) this.traces.get(Long.valueOf(traceId));
        // An id with no aggregator is reported as not completed.
        return webViewTraceAggregator != null ? webViewTraceAggregator.isCompleted() : false;
    }

    /**
     * Turning the feature off drops every open aggregator without reporting it, so traces in
     * flight are lost rather than sent later.
     */
    private final boolean checkEnabled() {
        boolean enabled = this.configurations.getEnabled();
        if (!enabled) {
            this.traces.clear();
        }
        return enabled;
    }

    private final void finishTrace(Map map, long traceId) {
        WebViewTraceModel model;
        WebViewTraceAggregator webViewTraceAggregator = (WebViewTraceAggregator) map.get(Long.valueOf(traceId));
        if (webViewTraceAggregator != null && (model = webViewTraceAggregator.getCurrentTrace()) != null && model.isComplete()) {
            if (!isReportable(model)) {
                model = null;
            }
            if (model != null) {
                Pair<WebViewCacheModel, Long> pair = toTracePair(model);
                if (pair != null) {
                    sendTrace(pair);
                }
            }
        }
        // The entry is removed in every case, including when nothing was sent, so a later start
        // event for the same id begins with a fresh aggregator.
        map.remove(Long.valueOf(traceId));
    }

    /**
     * Partial views are reported when configured; otherwise only full-screen ones. An unknown
     * size counts as not full screen.
     */
    private final boolean isReportable(WebViewTraceModel model) {
        return this.configurations.isPartialViewEnabled() || Intrinsics.areEqual(model.getFullScreen(), true);
    }

    @Override
    public void addEvent(long traceId, WebViewEvent webViewEvent) {
        Intrinsics.checkNotNullParameter(webViewEvent, "event");
        // Events produced by an aggregator are added again; the depth limit caps that chain.
        if (checkEnabled() && webViewEvent.getDepth() < 5) {
            // Stopping runs before starting. If an event can update and is also an enabled start
            // event, the old trace is finished first, a new aggregator is then created, and that
            // new aggregator receives the event in applyEvent.
            stopTraceIfNeeded(webViewEvent, traceId);
            startTraceIfNeeded(webViewEvent, traceId);
            applyEvent(this.traces, traceId, webViewEvent);
        }
    }

    private final void applyEvent(Map map, long traceId, WebViewEvent webViewEvent) {
        WebViewTraceAggregator webViewTraceAggregator = (WebViewTraceAggregator) map.get(Long.valueOf(traceId));
        if (webViewTraceAggregator != null) {
            // A non-null result is a follow-up event produced by the aggregator. It re-enters
            // addEvent with the same id, so it can itself stop, start or update the trace.
            WebViewEvent derivedEvent = webViewTraceAggregator.processEvent(webViewEvent);
            if (derivedEvent != null) {
                addEvent(traceId, derivedEvent);
            }
        }
    }

    @Override
    public boolean isActive(long traceId) {
        WebViewTraceAggregator webViewTraceAggregator = (WebViewTraceAggregator) this.traces.get(Long.valueOf(traceId));
        // With no aggregator for the id this returns true, so vitals count as active until a trace
        // exists and reports otherwise.
        return webViewTraceAggregator != null ? webViewTraceAggregator.isVitalsActive() : true;
    }

    private final Pair toTracePair(WebViewTraceModel model) {
        WebViewCacheModel trace = (WebViewCacheModel) this.mapper.map(model);
        // When the mapper returns null the trace is not sent. The pair carries the UI trace id
        // that saveTrace needs alongside the cache model.
        return trace != null ? new Pair(trace, Long.valueOf(model.getUiTraceId())) : null;
    }

    private final void sendTrace(Pair pair) {
        this.handler.saveTrace((WebViewCacheModel) pair.getFirst(), ((Number) pair.getSecond()).longValue());
    }

    public TraceManager(WebViewTraceConfigurations webViewTraceConfigurations, TraceHandler traceHandler, AppStateProvider appStateProvider, Mapper mapper, Map map) {
        Intrinsics.checkNotNullParameter(webViewTraceConfigurations, "configurations");
        Intrinsics.checkNotNullParameter(traceHandler, "handler");
        Intrinsics.checkNotNullParameter(appStateProvider, "modelWrapperProvider");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(map, "traces");
        this.configurations = webViewTraceConfigurations;
        this.handler = traceHandler;
        this.modelWrapperProvider = appStateProvider;
        this.mapper = mapper;
        this.traces = map;
    }

    public static final class Companion2 {

        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion2() {
        }
    }

    @Override
    public void removeTracesFor(long parentTraceId) {
        if (checkEnabled()) {
            // Matching ids are gathered into separate lists first because finishTrace removes map
            // entries, which must not happen while the entry set is being iterated. Aggregators
            // whose current trace is null never match.
            Iterable<Map.Entry> entrySet = this.traces.entrySet();
            Collection arrayList = new ArrayList();
            for (Object object : entrySet) {
                WebViewTraceModel model = ((WebViewTraceAggregator) ((Map.Entry) object).getValue()).getCurrentTrace();
                if (model != null && model.getUiTraceId() == parentTraceId) {
                    arrayList.add(object);
                }
            }
            Iterable<Map.Entry> iterable = (List) arrayList;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Map.Entry entry : iterable) {
                arrayList2.add(Long.valueOf(((Number) entry.getKey()).longValue()));
            }
            for (Object traceId : (List) arrayList2) {
                finishTrace(this.traces, ((Number) traceId).longValue());
            }
        }
    }
}
