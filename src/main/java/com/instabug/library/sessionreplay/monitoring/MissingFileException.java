/*
 * Checked exception for a missing file; the message is the name followed by " Doesn't exist.",
 * e.g. "a.json Doesn't exist.".
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;

public final class MissingFileException extends Exception {
    public MissingFileException(String fileName) {
        super(new StringBuilder().append(fileName).append(" Doesn't exist.").toString());
        Intrinsics.checkNotNullParameter(fileName, "fileName");
    }
}
