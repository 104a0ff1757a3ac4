package com.giphy.sdk.ui.pagination;

/**
 * Stand-in for the Giphy UI SDK's paging load status (the SDK is not served): a load is running,
 * done or failed, for the first page ("initial") or a later one.
 */
public enum Status {
    RUNNING,
    SUCCESS,
    FAILED,
    RUNNING_INITIAL,
    SUCCESS_INITIAL,
    FAILED_INITIAL
}
