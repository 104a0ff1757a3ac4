package com.instabug.apm.util.debug;

/**
 * Tells whether APM's debug mode is on for this app.
 */
public interface DebugModeChecker {
    boolean isDebugEnabled();
}
