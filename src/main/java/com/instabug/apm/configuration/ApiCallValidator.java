package com.instabug.apm.configuration;

/**
 * Tells whether a public API of a feature may run now, logging why when it may not.
 */
public interface ApiCallValidator {
    boolean isApiAvailable(String apiName);
}
