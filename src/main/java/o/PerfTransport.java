package o;

import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The performance transport: takes finished traces with the app's process state and keeps them,
 * in order, until they are sent. Sending them to the performance service is that service's part
 * (not served here), so they stay pending.
 */
public class PerfTransport {
    private static final PerfTransport INSTANCE = new PerfTransport();
    private final List<TraceRecord> pending = new ArrayList<>();
    private final List<ApplicationProcessState> pendingStates = new ArrayList<>();

    public static PerfTransport getInstance() {
        return INSTANCE;
    }

    public void log(TraceRecord trace, ApplicationProcessState state) {
        synchronized (pending) {
            pending.add(trace);
            pendingStates.add(state);
        }
    }

    public List<TraceRecord> getPendingTraces() {
        synchronized (pending) {
            return Collections.unmodifiableList(new ArrayList<>(pending));
        }
    }
}
