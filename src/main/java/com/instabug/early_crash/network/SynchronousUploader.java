/*
 * Declares the upload call shared by the synchronous and executor-backed uploaders, taking a crash
 * id, its JSON, a cache executor and an error reporter.
 */
package com.instabug.early_crash.network;

import com.instabug.early_crash.threading.TaskExecutor;

import o.Transformer;

import org.json.JSONObject;

public interface SynchronousUploader {
    Object uploadAsync(String id, JSONObject jsonObject, TaskExecutor cacheExecMode, Transformer errorReporter);
}
