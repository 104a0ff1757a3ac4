package com.instabug.library.internal.storage.operation;

/** An operation on the device's disk: run at once, or on a worker thread with a callback. */
public interface DiskOperation<T, C> {
    T execute(C input);

    void executeAsync(C input, DiskOperationCallback<T> callback);
}
