/*
 * Defines a crash cache where every operation takes a TaskExecutor, with static helpers for
 * callers that leave the executor out. The helpers receive a bitmask naming which arguments were
 * omitted, fill in TaskExecutor.Companion.getDefault() for a missing executor, and then forward to
 * the handler's own method.
 */
package com.instabug.early_crash.caching;

import java.util.List;

import com.instabug.early_crash.threading.TaskExecutor;

import kotlin.Pair;

import org.json.JSONObject;

public interface CacheHandler {

    List<String> getAll(TaskExecutor taskExecutor);

    JSONObject get(String id, TaskExecutor taskExecutor);

    void trimToLimit(int limit, TaskExecutor taskExecutor);

    void save(long timestamp, JSONObject jsonObject, TaskExecutor taskExecutor);

    void clear(TaskExecutor taskExecutor);

    void delete(String id, TaskExecutor taskExecutor);

    Pair getMostRecent(TaskExecutor taskExecutor);

    public abstract class CacheHandlerDefaults {

        /**
         * Bit 1 of n marks the executor as omitted, so CrashSyncTask's call with a null executor
         * and n = 1 runs on the default executor; a non-null obj always throws.
         */
        public static /* synthetic */ Pair getMostRecent(CacheHandler cacheHandler, TaskExecutor taskExecutor, int n, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMostRecent");
            }
            if ((n & 1) != 0) {
                taskExecutor = TaskExecutor.Companion.getDefault();
            }
            return cacheHandler.getMostRecent(taskExecutor);
        }

        public static /* synthetic */ void save(CacheHandler cacheHandler, long l, JSONObject jSONObject, TaskExecutor taskExecutor, int n, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
            }
            // For save the executor is the third parameter, so its omitted flag is bit 4 rather
            // than bit 1.
            if ((n & 4) != 0) {
                taskExecutor = TaskExecutor.Companion.getDefault();
            }
            cacheHandler.save(l, jSONObject, taskExecutor);
        }
    }
}
