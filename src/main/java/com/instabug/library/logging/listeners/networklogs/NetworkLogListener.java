package com.instabug.library.logging.listeners.networklogs;

/** Sees each captured network log and returns the snapshot to keep. */
public interface NetworkLogListener {
    NetworkLogSnapshot onNetworkLogCaptured(NetworkLogSnapshot snapshot);
}
