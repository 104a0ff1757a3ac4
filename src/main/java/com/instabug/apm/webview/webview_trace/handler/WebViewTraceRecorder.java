/*
 * Turns WebView client callbacks into trace events and saves them in a TraceRepository keyed by
 * trace id. Many callbacks first try to save a size event from the view's current dimensions, then
 * save an event built from the callback's time capture. Navigation callbacks save a CustomEvent
 * with a sanitized URL, check the size, and install the JavaScript bridge on the main thread,
 * storing the result in isVisible. recordLoadError later reads that flag to decide whether to
 * inject the vitals script with a listener made for the trace id. finish removes repository data
 * on the web view executor.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.webview.vital.VitalListener;
import com.instabug.apm.webview.vital.WebVitalsBridge;
import com.instabug.apm.webview.webview_trace.model.event.ErrorEvent;
import com.instabug.apm.webview.webview_trace.model.event.CustomEvent;
import com.instabug.apm.webview.webview_trace.model.event.FirstInteractionEvent;
import com.instabug.apm.webview.webview_trace.model.event.FlagEvent;
import com.instabug.apm.webview.webview_trace.model.event.LastInteractionEvent;
import com.instabug.apm.webview.webview_trace.model.event.ReadyEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import com.instabug.apm.webview.webview_trace.util.WebViewSizeChecker;
import com.instabug.apm.webview.webview_trace.util.WebViewUrlSanitizer;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.factory.ParameterizedFactory;

import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewTraceRecorder implements WebViewEventListener {
   /**
    * The same start time goes into the ready, navigation and interaction events, and it is the key
    * finish uses to remove traces.
    */
   private final long traceStartTime;
   @NotNull
   private final TraceRepository repository;
   @NotNull
   private final WebViewSizeChecker sizeEventResolver;
   @NotNull
   private final WebVitalsBridge javaScriptInterface;
   @NotNull
   private final ParameterizedFactory vitalsListenerFactory;
   @NotNull
   private final Executor webViewExecutor;
   @NotNull
   private final Executor mainThreadExecutor;
   @NotNull
   private final WebViewUrlSanitizer urlSanitizer;
   /**
    * This is written by the main-thread bridge task and read in maybeAttachVitals. It stays false
    * until the first bridge install runs, so vitals are never attached before that.
    */
   private boolean isVisible;

   public WebViewTraceRecorder(long traceStartTime, @NotNull TraceRepository repository, @NotNull WebViewSizeChecker sizeEventResolver, @NotNull WebVitalsBridge javaScriptInterface, @NotNull ParameterizedFactory vitalsListenerFactory, @NotNull Executor webViewExecutor, @NotNull Executor mainThreadExecutor, @NotNull WebViewUrlSanitizer urlSanitizer) {
      this.traceStartTime = traceStartTime;
      this.repository = repository;
      this.sizeEventResolver = sizeEventResolver;
      this.javaScriptInterface = javaScriptInterface;
      this.vitalsListenerFactory = vitalsListenerFactory;
      this.webViewExecutor = webViewExecutor;
      this.mainThreadExecutor = mainThreadExecutor;
      this.urlSanitizer = urlSanitizer;
   }

   @Override
   public void recordRequest(long traceId, @Nullable WebView webView, @Nullable WebResourceRequest request, @NotNull EventTimeMetricCapture timeCapture) {
      if (webView != null) {
         this.resolveSize(webView, traceId);
      }

      // The size check runs before this event is saved, so a size event for the same trace is
      // stored first.
      WebViewEvent event = new WebViewEvent(4, timeCapture, false, false, 0, 28, (DefaultConstructorMarker) null);
      this.saveEvent(traceId, event);
   }

   @Override
   public void recordResource(long traceId, @NotNull WebView webView, @Nullable String url, @Nullable byte[] data, @NotNull EventTimeMetricCapture timeCapture) {
      this.saveEvent(traceId, new ReadyEvent(this.traceStartTime, timeCapture, 0, 4, (DefaultConstructorMarker) null));
   }

   @Override
   public void recordReceivedError(long traceId, @Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceError error, @NotNull EventTimeMetricCapture timeCapture) {
      if (webView != null) {
         this.resolveSize(webView, traceId);
      }

      WebViewEvent event = new WebViewEvent(8, timeCapture, false, false, 0, 28, (DefaultConstructorMarker) null);
      this.saveEvent(traceId, event);
   }

   @Override
   public void recordLoadError(long traceId, @Nullable WebView webView, @Nullable String url, @NotNull EventTimeMetricCapture timeCapture) {
      if (webView != null) {
         this.resolveSize(webView, traceId);
      }

      WebViewEvent event = new WebViewEvent(7, timeCapture, false, false, 0, 28, (DefaultConstructorMarker) null);
      this.saveEvent(traceId, event);
      // Of all the callbacks, only this one tries to attach vitals, and it does so after the size
      // check and the event have been saved.
      this.maybeAttachVitals(traceId, webView);
   }

   @Override
   public void recordHttpResponse(long traceId, @Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceResponse webResourceResponse, @NotNull EventTimeMetricCapture timeCapture) {
      if (webView != null) {
         this.resolveSize(webView, traceId);
      }

      WebViewEvent event = new WebViewEvent(9, timeCapture, false, false, 0, 28, (DefaultConstructorMarker) null);
      this.saveEvent(traceId, event);
   }

   @Override
   public void recordFavicon(long traceId, @Nullable WebView webView, @Nullable String url, @Nullable Bitmap icon, @NotNull EventTimeMetricCapture timeCapture) {
      if (webView != null) {
         this.resolveSize(webView, traceId);
      }

      WebViewEvent event = new WebViewEvent(6, timeCapture, false, false, 0, 28, (DefaultConstructorMarker) null);
      this.saveEvent(traceId, event);
   }

   @Override
   public void recordNavigationUrl(long traceId, @NotNull WebView webView, @Nullable String url, @NotNull EventTimeMetricCapture timeCapture) {
      // Both navigation callbacks go through recordNavigation in the same way.
      this.recordNavigation(traceId, webView, url, timeCapture);
   }

   @Override
   public void recordNavigationWithData(long traceId, @NotNull WebView webView, @Nullable String url, @Nullable Map data, @NotNull EventTimeMetricCapture timeCapture) {
      this.recordNavigation(traceId, webView, url, timeCapture);
   }

   @Override
   public void recordPageEvent(long traceId, @NotNull WebView webView, @NotNull EventTimeMetricCapture timeCapture) {
      this.saveEvent(traceId, new FirstInteractionEvent(this.traceStartTime, timeCapture, 0, 4, (DefaultConstructorMarker) null));
   }

   @Override
   public void recordPageEvent2(long traceId, @NotNull WebView webView, @NotNull EventTimeMetricCapture timeCapture) {
      this.saveEvent(traceId, new LastInteractionEvent(this.traceStartTime, timeCapture, 0, 4, (DefaultConstructorMarker) null));
   }

   @Override
   public void recordGesture(long traceId, @Nullable WebView webView, @Nullable WebResourceRequest request, boolean isScrollable, @NotNull EventTimeMetricCapture timeCapture) {
      // A null request counts as having no gesture. The scrollable flag is passed through
      // unchanged.
      boolean hasGesture = request != null ? request.hasGesture() : false;
      this.saveEvent(traceId, new FlagEvent(hasGesture, isScrollable, timeCapture, 0, 8, (DefaultConstructorMarker) null));
   }

   @Override
   public void finish() {
      // Runs asynchronously. The repository drops the traces by traceStartTime, not by a trace id.
      this.webViewExecutor.execute(() -> this.repository.removeTracesFor(this.traceStartTime));
   }

   private void recordNavigation(long traceId, WebView webView, String url, EventTimeMetricCapture timeCapture) {
      // The URL is sanitized before it is stored, and the navigation event is saved before the
      // size check.
      this.saveEvent(traceId, new CustomEvent(this.traceStartTime, this.urlSanitizer.invoke(url), timeCapture, false, 0, 24, (DefaultConstructorMarker) null));
      this.resolveSize(webView, traceId);
      // The bridge install is queued last, so isVisible changes only after the main-thread task
      // runs.
      this.scheduleVisibilityCheck(webView);
   }

   // Saves a size event once the trace is still open and the view has been laid out.
   private void resolveSize(WebView view, long traceId) {
      try {
         // The completion check runs first, so a finished trace gets no more size events. A view
         // measuring 0x0, for example one not yet laid out, is skipped.
         if (this.isNotFinished(traceId) && view != null && this.isViewSized(view)) {
            Boolean isLarge = this.computeSizeFlag(view);
            // A null answer from the resolver means there is no decision, so nothing is saved.
            if (isLarge != null) {
               ErrorEvent event = this.createSizeEvent(isLarge.booleanValue());
               if (event != null) {
                  this.saveEvent(traceId, event);
               }
            }
         }
      } catch (Throwable error) {
         // Failures are only reported and never reach the WebView callback that called in.
         IBGDiagnostics.reportNonFatal(error, "Error while resolving WebViewSize");
      }
   }

   private boolean isViewSized(WebView view) {
      return view.getWidth() != 0 && view.getHeight() != 0;
   }

   private Boolean computeSizeFlag(WebView view) {
      return this.sizeEventResolver.isLargeWebView(view.getWidth(), view.getHeight());
   }

   private ErrorEvent createSizeEvent(boolean isLarge) {
      return new ErrorEvent(isLarge, null, 0, 6, (DefaultConstructorMarker) null);
   }

   private boolean isNotFinished(long traceId) {
      return !this.repository.isCompleted(traceId);
   }

   private void maybeAttachVitals(long traceId, WebView view) {
      if (view != null) {
         // Vitals are attached only when all three hold: the view is non-null, the repository
         // reports the trace as active, and the bridge install returned true.
         if (this.hasActiveTrace(traceId)) {
            if (this.isVisible) {
               // The factory builds a separate listener for each trace id, passed as a boxed Long.
               this.attachVitalsListener(view, (VitalListener) this.vitalsListenerFactory.create(Long.valueOf(traceId)));
            }
         }
      }
   }

   private void scheduleVisibilityCheck(WebView view) {
      this.mainThreadExecutor.execute(() -> {
         // The boolean returned by the bridge install becomes the visibility flag read by later
         // callbacks.
         this.isVisible = this.javaScriptInterface.installBridge(view);
      });
   }

   private void attachVitalsListener(WebView view, VitalListener listener) {
      // Script injection is queued on the main thread rather than run on the callback's thread.
      this.mainThreadExecutor.execute(() -> this.javaScriptInterface.injectVitalsScript(view, listener));
   }

   private void saveEvent(long traceId, WebViewEvent event) {
      this.repository.addEvent(traceId, event);
   }

   private boolean hasActiveTrace(long traceId) {
      return this.repository.isActive(traceId);
   }
}
