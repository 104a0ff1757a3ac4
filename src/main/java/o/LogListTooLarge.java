/*
 * Failure result for a raw certificate-transparency log list, meaning log-list.zip is too large;
 * the private constructor leaves INSTANCE as the only instance.
 */
package o;

import com.appmattus.certificatetransparency.loglist.RawLogListResult;

public final class LogListTooLarge extends RawLogListResult.Failure {

    public static final LogListTooLarge INSTANCE = new LogListTooLarge();

    private LogListTooLarge() {
    }

    @Override
    public String toString() {
        return "log-list.zip is too large";
    }
}
