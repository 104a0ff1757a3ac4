/*
 * Checked exception for a missing directory; the message is the name followed by " Doesn't
 * exist.", e.g. "cache Doesn't exist.".
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;

public final class MissingDirectoryException extends Exception {
    public MissingDirectoryException(String directoryName) {
        super(new StringBuilder().append(directoryName).append(" Doesn't exist.").toString());
        Intrinsics.checkNotNullParameter(directoryName, "directoryName");
    }
}
