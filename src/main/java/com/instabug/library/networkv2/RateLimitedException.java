package com.instabug.library.networkv2;

/**
 * The server refused a request for its rate limit (status 429); the period is the number of
 * seconds it asks the SDK to wait.
 */
public class RateLimitedException extends Exception {
    private final int period;

    public RateLimitedException(int period) {
        super("Request got rate limited for " + period + " seconds");
        this.period = period;
    }

    public int getPeriod() {
        return period;
    }
}
