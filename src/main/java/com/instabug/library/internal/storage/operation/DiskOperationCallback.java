package com.instabug.library.internal.storage.operation;

/** Told how a disk operation ended. */
public interface DiskOperationCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
