/*
 * TimeProvider that reports the device wall-clock time in epoch milliseconds.
 */
package common;

public class SystemTimeProvider implements TimeProvider {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
