package com.alneren.video.quickmarkview;

/**
 * The errors the watermark view reports to its error listener.
 */
public enum Error {
    pullModeInvalidBlob,
    pullModeFetchFailed
}
