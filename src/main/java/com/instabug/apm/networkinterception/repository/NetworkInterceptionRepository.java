package com.instabug.apm.networkinterception.repository;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

/**
 * Holds what the app registered for network interception.
 */
public interface NetworkInterceptionRepository {
    /**
     * The app's network log listener, or null when none is registered.
     */
    NetworkLogListener getNetworkLogListener();
}
