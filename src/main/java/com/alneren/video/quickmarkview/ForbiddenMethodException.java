package com.alneren.video.quickmarkview;

/**
 * Thrown when a call the watermark client's mode does not allow.
 */
public class ForbiddenMethodException extends Exception {
    public ForbiddenMethodException(String message) {
        super(message);
    }
}
