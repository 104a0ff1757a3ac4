package com.alneren.video.quickmarkview;

/**
 * Thrown when a watermark blob can't be read: too large or empty, not a timeline, badly signed,
 * out of its time window or holding a surface that isn't a PNG.
 */
public class BlobParsingException extends Exception {
    public BlobParsingException(String message) {
        super(message);
    }
}
