package com.instabug.apm.uitrace.activitycallbacks;

/**
 * Ignores every activity callback (where UI traces can't run).
 */
public final class NoOpActivityCallbackHandler implements ActivityCallbackHandler {
}
