package com.dream.sports.feature.constants;

/**
 * Where a feature flag's value came from: the server's configs, the stored ones, the static
 * defaults, or none of them (NULL, no layer holds the key).
 */
public enum FlagSource {
    SERVER,
    STORAGE,
    STATIC,
    NULL
}
