package com.alneren.video.quickmarkview;

/**
 * Thrown when a parameter the watermark client or its view is given is missing or invalid.
 */
public class BadParameterException extends Exception {
    public BadParameterException(String message) {
        super(message);
    }
}
