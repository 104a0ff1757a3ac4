/*
 * Builds one web view trace model from a stream of events. processEvent lets the main EventFlow
 * decide whether each event is accepted. The first accepted WebViewStartEvent creates the trace,
 * and later accepted events update it by subtype: CustomEvent sets the URL once, MetricEvent adds
 * a name/value pair to the vitals map, and ErrorEvent sets the full-screen flag once. Every call
 * returns what the main flow yields from pollEvent. Completion means the trace has a full-screen
 * value, while the second flow is only asked whether it is complete.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.flow.EventFlow;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.CustomEvent;
import com.instabug.apm.webview.webview_trace.model.event.ErrorEvent;
import com.instabug.apm.webview.webview_trace.model.event.MetricEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewStartEvent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewTraceAggregator {
   @NotNull
   private final EventFlow flows;
   @NotNull
   private final EventFlow vitalsFlow;
   @Nullable
   private WebViewTraceModel currentTrace;

   @Nullable
   public final WebViewTraceModel getCurrentTrace() {
      return this.currentTrace;
   }

   /**
    * Accepted events that arrive before any start event are dropped, because there is no trace to
    * apply them to. The return value comes from pollEvent whether or not this event was accepted.
    */
   public final WebViewEvent processEvent(@NotNull WebViewEvent event) {
      if (this.flows.process(event)) {
         if (this.currentTrace == null && event instanceof WebViewStartEvent) {
            // The trace takes its start timestamp and time capture from the start event, and its
            // other fields begin as null. A later start event does not replace an existing trace.
            this.currentTrace = new WebViewTraceModel(((WebViewStartEvent) event).getTimestampMicro(), null, event.getTimeCapture(), null, null, null, 58, (DefaultConstructorMarker) null);
         }

         WebViewTraceModel trace = this.currentTrace;
         if (trace != null) {
            this.applyEvent(trace, event);
         }
      }

      return this.flows.pollEvent();
   }

   public final boolean isCompleted() {
      WebViewTraceModel trace = this.currentTrace;
      // Before a start event has created the trace, this returns false.
      return trace != null ? trace.hasFullScreenValue() : false;
   }

   public final boolean isVitalsActive() {
      // This depends only on the vitals flow, not on whether a trace exists.
      return !this.vitalsFlow.isComplete();
   }

   private void applyEvent(WebViewTraceModel trace, WebViewEvent event) {
      // Any final event, whatever its subtype, updates the last-event time capture before the
      // subtype-specific handling runs.
      if (event.isFinal()) {
         trace.setLastEventTimeCapture(event.getTimeCapture());
      }

      if (event instanceof CustomEvent) {
         this.applyUrlEvent(trace, (CustomEvent) event);
      } else if (event instanceof MetricEvent) {
         this.applyMetadataEvent(trace, (MetricEvent) event);
      } else if (event instanceof ErrorEvent) {
         this.applySizeEvent(trace, (ErrorEvent) event);
      }
   }

   private void applyUrlEvent(WebViewTraceModel trace, CustomEvent event) {
      // The first CustomEvent wins, and later labels never overwrite the URL.
      if (trace.getUrl() == null) {
         trace.setUrl(event.getLabel());
      }
   }

   private void applyMetadataEvent(WebViewTraceModel trace, MetricEvent event) {
      Map metaMap = trace.getVitals();
      // The vitals map is created on first use, and a repeated metric name overwrites the earlier
      // value.
      if (metaMap == null) {
         metaMap = new HashMap();
         trace.setVitals(metaMap);
      }

      metaMap.put(event.getName(), event.getValue());
   }

   private void applySizeEvent(WebViewTraceModel trace, ErrorEvent event) {
      // The first ErrorEvent fixes the full-screen value, and later ones are ignored.
      if (!trace.hasFullScreenValue()) {
         trace.setFullScreen(Boolean.valueOf(event.getError()));
      }
   }

   public WebViewTraceAggregator(@NotNull EventFlow flows, @NotNull EventFlow vitalsFlow) {
      this.flows = flows;
      this.vitalsFlow = vitalsFlow;
   }
}
