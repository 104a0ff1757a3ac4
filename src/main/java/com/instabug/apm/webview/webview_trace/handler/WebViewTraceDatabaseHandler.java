/*
 * Stores web view traces in the apm_web_view_trace table through the shared DatabaseManager, with
 * each row tied to an apm_ui_traces row by ui_trace_id. Writes pass a (model, uiTraceId) pair
 * through the mapper to build ContentValues, and reads turn cursors back into models through the
 * parser. Each operation catches any Throwable, logs it, reports it as non-fatal, and returns a
 * neutral value: -1 for insert, 0 for deletes, and null for reads. Session ids are looked up in
 * apm_ui_traces so that traces can be trimmed per session.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.webview_trace.model.ContentValuesMapper;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheParser;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewTraceDatabaseHandler implements WebViewsCacheHandler {
   @NotNull
   private final DatabaseManager databaseManager;
   @NotNull
   private final InternalLogger logger;
   @NotNull
   private final Mapper modelContentValuesMapper;
   @NotNull
   private final Parser cursorParser;

   /**
    * This constructor supplies the default mapper and parser.
    */
   public WebViewTraceDatabaseHandler(@NotNull DatabaseManager databaseManager, @NotNull InternalLogger logger) {
      this(databaseManager, logger, new ContentValuesMapper(), new WebViewCacheParser());
   }

   @NotNull
   private SQLiteDatabaseWrapper getDatabase() {
      return this.databaseManager.openDatabase();
   }

   @Override
   public void clearAll() {
      SQLiteDatabaseWrapper database = this.getDatabase();
      try {
         // A null where clause and null arguments delete every row in the table.
         database.delete("apm_web_view_trace", (String) null, (String[]) null);
      } catch (Throwable error) {
         this.logError(error);
      }
   }

   public WebViewTraceDatabaseHandler(@NotNull DatabaseManager databaseManager, @NotNull InternalLogger logger, @NotNull Mapper modelContentValuesMapper, @NotNull Parser cursorParser) {
      this.databaseManager = databaseManager;
      this.logger = logger;
      this.modelContentValuesMapper = modelContentValuesMapper;
      this.cursorParser = cursorParser;
   }

   // Keeps only the newest traces of the session, up to the given limit; the rest of that session's traces match.
   private String getDeleteWhereClause() {
      // Example: if the session owns trace ids 1 to 5 and the limit is 3, the subquery yields 5, 4
      // and 3, so rows 1 and 2 match. The first condition keeps rows of other sessions out. The
      // arguments bind in the order session, session, limit.
      return "ui_trace_id IN (SELECT id FROM apm_ui_traces WHERE session_id = ? ) AND id NOT IN (SELECT apm_web_view_trace.id FROM apm_web_view_trace INNER JOIN apm_ui_traces ON apm_web_view_trace.ui_trace_id = apm_ui_traces.id WHERE apm_ui_traces.session_id = ? ORDER BY apm_web_view_trace.id DESC  LIMIT ?)";
   }

   private void logError(Throwable error) {
      this.logger.logError("APM WebViewTraces Database error", error);
      // The error goes both to the internal logger and to the diagnostics reporter.
      IBGDiagnostics.reportNonFatal(error, "APM WebViewTraces Database error");
   }

   @Nullable
   private String readSessionId(Cursor cursor) {
      String sessionId = null;
      // Only the first row is read. A missing column or an empty result gives null, and the cursor
      // is closed on every path.
      try {
         if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("session_id");
            if (columnIndex >= 0) {
               sessionId = cursor.getString(columnIndex);
            }
         }
      } finally {
         cursor.close();
      }
      return sessionId;
   }

   @Nullable
   @Override
   public String getSessionId(long id) {
      SQLiteDatabaseWrapper database = this.getDatabase();
      try {
         // The id is bound as a string selection argument, and a null cursor yields null.
         Cursor cursor = database.query("apm_ui_traces", new String[]{"session_id"}, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
         return cursor != null ? this.readSessionId(cursor) : null;
      } catch (Throwable error) {
         this.logError(error);
         return null;
      }
   }

   @Override
   public long insert(@NotNull WebViewCacheModel webViewModel, long uiTraceId) {
      SQLiteDatabaseWrapper database = this.getDatabase();
      try {
         // The mapper receives a Kotlin Pair of the model and the ui trace id. The catch returns
         // -1, the same value callers check for as failure.
         return database.insert("apm_web_view_trace", (String) null, (ContentValues) this.modelContentValuesMapper.map(TuplesKt.to(webViewModel, uiTraceId)));
      } catch (Throwable error) {
         this.logError(error);
         return -1L;
      }
   }

   @Nullable
   @Override
   public List getTracesByUiTraceId(long uiTraceId) {
      SQLiteDatabaseWrapper database = this.getDatabase();
      try {
         // Null columns select every column. The inner finally closes the cursor even if parsing
         // throws, and the parser may receive a null cursor.
         Cursor cursor = database.query("apm_web_view_trace", null, "ui_trace_id = ?", new String[]{String.valueOf(uiTraceId)}, null, null, null);
         try {
            return (List) this.cursorParser.parse(cursor);
         } finally {
            if (cursor != null) {
               cursor.close();
            }
         }
      } catch (Throwable error) {
         this.logError(error);
         return null;
      }
   }

   @Override
   public int deleteTracesBySession(@NotNull String sessionId, int maxCount) {
      this.getDatabase();
      try {
         // The session id is bound twice, once to pick the session's rows and once for its
         // newest-first subquery. The result is the number of rows deleted.
         return this.getDatabase().delete("apm_web_view_trace", this.getDeleteWhereClause(), new String[]{sessionId, sessionId, String.valueOf(maxCount)});
      } catch (Throwable error) {
         this.logError(error);
         return 0;
      }
   }

   @Override
   public int deleteOldTraces(int maxCount) {
      this.getDatabase();
      try {
         // This is a global cap across all sessions. Example: with 120 rows and maxCount 100, the
         // 20 lowest ids are deleted.
         return this.getDatabase().delete("apm_web_view_trace", "id NOT IN (SELECT id FROM apm_web_view_trace ORDER BY id DESC  LIMIT ?)", new String[]{String.valueOf(maxCount)});
      } catch (Throwable error) {
         this.logError(error);
         return 0;
      }
   }
}
