/*
 * Wraps a synchronous uploader so that each upload call is submitted to an ExecutorService. The
 * caller gets back a Future instead of the uploader's own result.
 */
package com.instabug.early_crash.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import com.instabug.early_crash.threading.TaskExecutor;

import o.Transformer;

import org.json.JSONObject;

public final class AsyncUploader implements SynchronousUploader {
    private final ExecutorService executor;
    private final SynchronousUploader synchronousUploader;

    public AsyncUploader(SynchronousUploader synchronousUploader, ExecutorService executor) {
        this.synchronousUploader = synchronousUploader;
        this.executor = executor;
    }

    @Override 
    public Object uploadAsync(String id, JSONObject jsonObject, TaskExecutor cacheExecMode, Transformer errorReporter) {
        return submitUpload(id, jsonObject, cacheExecMode, errorReporter);
    }

    // The future yields the runnable produced by the synchronous uploader
    public Future submitUpload(String id, JSONObject jsonObject, TaskExecutor cacheExecMode, Transformer errorReporter) {
        // The cast requires the wrapped uploader to return a Runnable or null; any other value
        // fails inside the task and surfaces from Future.get as an ExecutionException.
        return this.executor.submit(() -> (Runnable) synchronousUploader.uploadAsync(id, jsonObject, cacheExecMode, errorReporter));
    }
}
