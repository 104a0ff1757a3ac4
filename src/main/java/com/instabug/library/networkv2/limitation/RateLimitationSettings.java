package com.instabug.library.networkv2.limitation;

/**
 * A feature's record of the server's rate limit on its requests.
 */
public interface RateLimitationSettings {
    boolean isRateLimited();

    void setLastRequestStartedAt(long requestStartedAt);

    /** The server asked to wait the given number of seconds from the last request's start. */
    void setLimitedUntil(int retryAfter);
}
