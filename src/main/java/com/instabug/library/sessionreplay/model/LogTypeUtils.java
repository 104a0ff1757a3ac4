/*
 * Maps a record's log type string to a numeric code by asking the configurations bridge from the
 * service locator, so the code table is not kept on the record.
 */
package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.SessionReplayServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public abstract class LogTypeUtils {
    public static final int toLogTypeCode(SRRecord record) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        return SessionReplayServiceLocator.getConfigurationsBridge().getLogTypeCode(record.getLogType());
    }
}
