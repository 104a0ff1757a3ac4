/*
 * Provides Clock time as System.currentTimeMillis, milliseconds since the epoch.
 */
package o;

import com.google.android.datatransport.runtime.time.Clock;

public class WallClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
