/*
 * Receives Android StrictMode thread and VM policy violations and logs each as an error, unless
 * its full stack-trace text contains an allow-list entry. Both listener methods run the same
 * check. They render the violation with its stack trace, scan the list in order, and stop at the
 * first entry found as a case-sensitive substring. They log only when no entry matched. INSTANCE
 * holds no mutable state.
 */
package com.sendbird.android.internal.utils;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ExceptionsKt;

public final class StrictModerLogger implements StrictMode.OnThreadViolationListener, StrictMode.OnVmViolationListener {
    public static final StrictModerLogger INSTANCE = new StrictModerLogger();
    
    /**
     * Each entry is a plain substring checked against the whole trace text, class names and
     * message alike, so adding one here silences every violation whose trace mentions it.
     */
    private static final List<String> allowList = CollectionsKt.listOf(new String[] {
            "com.android.commands.am.Instrument$TextStatusReporter",
            "androidx.test.runner.AndroidJUnitRunner",
            "Untagged socket detected;"
    });

    private StrictModerLogger() {
    }

    @Override
    public void onThreadViolation(Violation v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The whole trace is searched, not just the message, so an allowed class anywhere in the
        // call stack suppresses the log.
        String message = ExceptionsKt.stackTraceToString(v);
        List<String> list = allowList;
        boolean any = false;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String allowed = it.next();
                if (StringsKt.contains((CharSequence) message, (CharSequence) allowed, false)) {
                    any = true;
                    break;
                }
            }
        }
        if (!any) {
            Logger.e("StrictMode policy violation:", v);
        }
    }

    @Override
    public void onVmViolation(Violation v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Same filtering as onThreadViolation; keep the two in step when changing either.
        String message = ExceptionsKt.stackTraceToString(v);
        List<String> list = allowList;
        boolean any = false;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String allowed = it.next();
                if (StringsKt.contains((CharSequence) message, (CharSequence) allowed, false)) {
                    any = true;
                    break;
                }
            }
        }
        if (!any) {
            Logger.e("StrictMode policy violation:", v);
        }
    }
}
