package o;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Describes an exception for a failure's message: its stack trace as text.
 */
public final class ExceptionMessages {
    private ExceptionMessages() {
    }

    public static String describe(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
