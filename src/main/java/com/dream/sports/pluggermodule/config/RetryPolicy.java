package com.dream.sports.pluggermodule.config;

/**
 * How the wait between network retries grows, as a module's config names it.
 */
public enum RetryPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC
}
