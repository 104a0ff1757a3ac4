package o;

import com.google.firebase.perf.util.Timer;

/**
 * The app start tracer's clock: each reading is a new timer taken now.
 */
public class PerfClock {
    public Timer getTime() {
        return new Timer();
    }
}
