package com.alneren.video.quickmarkview;

/**
 * Thrown when the watermark client could not start.
 */
public class StartFailedException extends Exception {
    public StartFailedException(String message) {
        super(message);
    }
}
