/*
 * Hands the file store each session directory's analytics file. The generic invoke casts Directory
 * to SessionDirectory, so passing any other Directory throws ClassCastException.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.FileSelector;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SessionFileSelector implements FileSelector {
    @Override
    public File invoke(Directory input) {
        return invoke((SessionDirectory) input);
    }

    public File invoke(SessionDirectory input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return input.getAnalyticsFile();
    }
}
