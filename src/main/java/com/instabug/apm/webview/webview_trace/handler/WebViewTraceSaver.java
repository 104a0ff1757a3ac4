/*
 * Saves a finished web view trace and enforces the storage limits. saveTrace does nothing when the
 * feature is disabled. Otherwise it finds the UI trace's session, inserts the trace, and adds one
 * to the session total. It then trims the session down to the request limit and the whole table
 * down to the store limit, adding any per-session drops to the dropped count. clear empties the
 * table and resets the counters.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

import org.jetbrains.annotations.NotNull;

public final class WebViewTraceSaver implements TraceHandler {
   @NotNull
   public static final Companion Companion = new Companion();
   private final WebViewsCacheHandler webViewsCacheHandler;
   private final SessionMetaDataCacheHandler metaDataCacheHandler;
   private final WebViewTraceConfigurations configurations;
   private final InternalLogger logger;

   @Override
   public void clear() {
      this.webViewsCacheHandler.clearAll();
      this.metaDataCacheHandler.resetWebViewTracesCounts();
   }

   @Override
   public void saveTrace(@NotNull WebViewCacheModel webViewTrace, long uiTraceId) {
      if (!this.configurations.getEnabled()) {
         return;
      }

      // Without a session nothing is stored and no counter changes, and only an info message is
      // logged.
      String sessionId = this.webViewsCacheHandler.getSessionId(uiTraceId);
      if (sessionId != null) {
         long insertedId = this.webViewsCacheHandler.insert(webViewTrace, uiTraceId);
         // -1 is the handler's failure value, so a failed insert leaves every counter untouched.
         if (insertedId != -1L) {
            this.metaDataCacheHandler.addToWebViewTracesTotalCount(sessionId, 1);
            // The per-session trim runs before the global trim, and only its count goes into the
            // dropped total. Example: with a request limit of 10, an 11th trace in one session
            // gives a dropped count of 1.
            int dropped = this.webViewsCacheHandler.deleteTracesBySession(sessionId, this.configurations.getRequestLimit());
            this.webViewsCacheHandler.deleteOldTraces(this.configurations.getStoreLimit());
            if (dropped > 0) {
               this.metaDataCacheHandler.addToWebViewTracesDroppedCount(sessionId, dropped);
               this.logger.logDebug("Web Views spans dropped count: " + dropped);
            }
         }
      } else {
         this.logger.logInfo("No sessions found, skipping saving WebView trace");
      }
   }

   public WebViewTraceSaver(@NotNull WebViewsCacheHandler webViewsCacheHandler, @NotNull SessionMetaDataCacheHandler metaDataCacheHandler, @NotNull WebViewTraceConfigurations configurations, @NotNull InternalLogger logger) {
      this.webViewsCacheHandler = webViewsCacheHandler;
      this.metaDataCacheHandler = metaDataCacheHandler;
      this.configurations = configurations;
      this.logger = logger;
   }

   /**
    * The companion has no members beyond its private constructor.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
