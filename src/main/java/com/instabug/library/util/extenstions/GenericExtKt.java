package com.instabug.library.util.extenstions;

/**
 * Helpers shared by the SDK's error handling.
 */
public final class GenericExtKt {
    private GenericExtKt() {
    }

    /**
     * The message to log and report for an error: the given prefix (when there is one) followed
     * by the error's own message.
     */
    public static String constructErrorMessage(String prefix, Throwable throwable) {
        String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        return prefix != null ? prefix + ": " + message : message;
    }
}
