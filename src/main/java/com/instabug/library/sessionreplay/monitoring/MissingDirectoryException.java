package com.instabug.library.sessionreplay.monitoring;

import o.onRelease;

public final class MissingDirectoryException extends Exception {
    public MissingDirectoryException(String directoryName) {
        // The message is the directory name followed by " Doesn't exist.".
        super(new StringBuilder().append(directoryName).append(" Doesn't exist.").toString());
        onRelease.valueOf(directoryName, "directoryName");
    }
}
