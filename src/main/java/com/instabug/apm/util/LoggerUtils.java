package com.instabug.apm.util;

import com.instabug.apm.logger.internal.InternalLogger;

public final class LoggerUtils {
    private LoggerUtils() {
    }

    /**
     * Logs the message with the error's own message appended, when it has one.
     */
    public static void logError(InternalLogger logger, String message, Throwable error) {
        String detail = error.getMessage();
        logger.logError(detail == null ? message : message + ": " + detail, error);
    }
}
