package com.dream.sports.pluggermodule.network.retry;

/**
 * How the network layer grows the wait between retries of a failed request.
 */
public enum NetworkRetrialPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC;

    /** The wait before the given retry (1 for the first): the same each time, times its number, or times its square. */
    public long waitBefore(long delay, int retry) {
        switch (this) {
            case INCREMENTAL:
                return delay * retry;
            case QUADRATIC:
                return delay * retry * retry;
            default:
                return delay;
        }
    }
}
