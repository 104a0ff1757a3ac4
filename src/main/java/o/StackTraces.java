/*
 * Renders an exception's stack trace to a String by printing it through a PrintWriter into a
 * StringWriter. Both writers are closed in the manner of Kotlin's use blocks, and any failure is
 * rethrown after closing.
 */
package o;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraces {
    public static final String stackTraceToString(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "<this>");
        StringWriter stringWriter = new StringWriter();
        String result;
        try {
            PrintWriter printWriter = new PrintWriter(stringWriter);
            try {
                exc.printStackTrace(printWriter);
                Unit screen = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableKt.closeFinally(printWriter, th);
                throw th;
            }
            // Closing the PrintWriter before reading flushes its buffered output into the
            // StringWriter, so the text is complete.
            CloseableKt.closeFinally(printWriter, null);
            result = stringWriter.toString();
        } catch (Throwable th) {
            CloseableKt.closeFinally(stringWriter, th);
            throw th;
        }
        CloseableKt.closeFinally(stringWriter, null);
        // Checks the result is non-null before handing it to Kotlin callers.
        Intrinsics.checkNotNullExpressionValue(result, "StringWriter().use { str\u2026stringWriter.toString()\n}");
        return result;
    }
}
