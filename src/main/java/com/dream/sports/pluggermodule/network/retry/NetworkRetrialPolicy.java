package com.dream.sports.pluggermodule.network.retry;

/**
 * How the network layer grows the wait between retries of a failed request.
 */
public enum NetworkRetrialPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC
}
