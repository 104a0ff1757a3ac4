/*
 * Timeout settings contract whose two setters each return TimeoutOptions.
 */
package o;

import java.util.concurrent.TimeUnit;

public interface TimeoutOptions {
    int value();

    TimeoutOptions withTimeout(long j, TimeUnit timeUnit);

    TimeoutOptions setEnabled(boolean z);
}
