package com.instabug.crash;

import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Instabug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Files caught errors as non-fatal crash reports of the running SDK. */
public final class CrashReporting {
    private static final List<IBGNonFatalException> reports = Collections.synchronizedList(new ArrayList<>());

    private CrashReporting() {
    }

    /** Kept only while the SDK is on, like the user events; a report made before it starts is dropped. */
    public static void report(IBGNonFatalException exception) {
        if (Instabug.isEnabled()) {
            reports.add(exception);
        }
    }
}
