package com.dream.sports.feature.constants;

/**
 * Which layer a resolved feature flag came from, as the flag log names it: the server's configs,
 * the stored ones, or the defaults the app (the consumer) handed in.
 */
public enum LogMetaConfigValueSource {
    SERVER,
    STORAGE,
    DEFAULT_CONSUMER
}
