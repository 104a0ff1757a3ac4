package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
    /**
     * Includes the full printed trace with causes; the writer is flushed before its text is read.
     */
    public static final String stackTraceToString(Throwable stackTraceToString) {
        Intrinsics.checkNotNullParameter(stackTraceToString, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        stackTraceToString.printStackTrace(printWriter);
        printWriter.flush();
        String obj = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "sw.toString()");
        return obj;
    }

    public static final void addSuppressedException(Throwable th, Throwable addSuppressedException) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(addSuppressedException, "exception");
        // A throwable is never added to itself, matching Throwable.addSuppressed, which rejects
        // self-suppression.
        if (th != addSuppressedException) {
            InputConnectionCompat$Api25Impl.valueOf.CampaignStorageManager$storage$2(th, addSuppressedException);
        }
    }
}
