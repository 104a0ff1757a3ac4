/*
 * Singleton failure result for a log-list archive whose log-list.json is too large; toString gives
 * that message.
 */
package o;

import com.appmattus.certificatetransparency.loglist.RawLogListResult;

public final class LogListTooLargeError extends RawLogListResult.Failure {
    public static final LogListTooLargeError INSTANCE = new LogListTooLargeError();

    private LogListTooLargeError() {
    }

    @Override
    public String toString() {
        return "log-list.zip contains too large log-list.json file";
    }
}
