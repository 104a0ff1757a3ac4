/*
 * Works out the name of the running process once, caches it in a static field, and answers whether
 * this is the push process, the "pushservice" process or the main process by comparing that name.
 * On API 28 and later the name comes from Application.getProcessName. On older versions it is read
 * from /proc/<pid>/cmdline and trimmed. Any failure in that lookup yields null, which both push
 * checks treat as false and isMainProcess treats as true.
 */
package com.app.dream11.chat;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProcessUtils {
    public static final ProcessUtils INSTANCE = new ProcessUtils();
    private static final String D11_PUSH_PROCESS = "D11PushProcess";
    private static final String XIAOMI_PROCESS = "pushservice";
    /**
     * Cached process name, filled lazily by getCurrentProcessFullName; while the lookup keeps
     * returning null it is retried on every call.
     */
    private static String currentProcessFullNameInternal;

    private ProcessUtils() {
    }

    public static final boolean isPushProcess() {
        String currentProcessFullName = getCurrentProcessFullName();
        if (currentProcessFullName != null) {
            // Case-sensitive substring match, since ignoreCase is false, so a name such as
            // "pkg:D11PushProcess" matches.
            return StringsKt.contains(currentProcessFullName, D11_PUSH_PROCESS, false);
        }
        return false;
    }

    public static final boolean isXIAOMIProcess() {
        String currentProcessFullName = getCurrentProcessFullName();
        if (currentProcessFullName != null) {
            return StringsKt.contains(currentProcessFullName, XIAOMI_PROCESS, false);
        }
        return false;
    }

    public static final boolean isMainProcess(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String currentProcessFullName = getCurrentProcessFullName();
        if (currentProcessFullName != null) {
            // Exact equality, so any process whose name adds a suffix to the package name counts
            // as not main.
            return Intrinsics.areEqual(currentProcessFullName, packageName);
        }
        // An unknown name is taken to mean the main process.
        return true;
    }

    public static /* synthetic */ void getCurrentProcessFullName$annotations() {
    }

    private static /* synthetic */ void getCurrentProcessFullNameInternal$annotations() {
    }

    public static final String getCurrentProcessFullName() {
        ProcessUtils processUtils = INSTANCE;
        // Only a null cache triggers a lookup, so a successful name is computed at most once.
        if (currentProcessFullNameInternal == null) {
            currentProcessFullNameInternal = processUtils.getProcessName();
        }
        return currentProcessFullNameInternal;
    }

    public final String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int myPid = android.os.Process.myPid();
        // A non-positive pid gives no usable /proc path, so the name is reported as unknown.
        if (myPid <= 0) {
            return null;
        }
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // allowThreadDiskReads returns the previous policy, and the finally restores it right
            // after the file is opened, so only the open runs with disk reads allowed.
            StrictMode.ThreadPolicy threadPolicyAllowThreadDiskReads = StrictMode.allowThreadDiskReads();
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
            } finally {
                StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskReads);
            }
            String line;
            try {
                line = reader.readLine();
                // readLine returns null on an empty file, and this check then throws; the reader
                // is closed and the outer catch turns the failure into null.
                Intrinsics.checkNotNullExpressionValue(line, "bufferedReader.readLine()");
            } catch (Throwable th3) {
                reader.close();
                throw th3;
            }
            // Trim leading and trailing characters up to and including ' '
            int end = line.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Every character with code 32 or below (space, NUL and other control characters)
                // counts as blank. For example, "com.app.dream11\0" trims to "com.app.dream11",
                // and an all-blank line leaves start past end, giving an empty string.
                boolean isBlank = Intrinsics.compare(line.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            String processName = line.subSequence(start, end + 1).toString();
            try {
                Result.Companion companion2 = Result.Companion;
                // A failure to close is swallowed and the name read so far is still returned.
                reader.close();
            } catch (Throwable th) {
                Result.Companion companion3 = Result.Companion;
                ResultKt.createFailure(th);
            }
            result = processName;
        } catch (Throwable th2) {
            Result.Companion companion4 = Result.Companion;
            result = ResultKt.createFailure(th2);
        }
        // Any throwable caught above, including a failed open or read, ends as a null name.
        if (result instanceof Result.Failure) {
            return null;
        }
        return (String) result;
    }
}
