package o;

import java.util.concurrent.TimeUnit;

/**
 * The hardware settings a {@link HardwareConfigBuilder} sets in place: on or off, a timeout, and a
 * count.
 */
public class HardwareConfig {
    private boolean enabled;
    private long timeoutMillis;
    private int count;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setTimeout(long timeout, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public int getCount() {
        return this.count;
    }
}
