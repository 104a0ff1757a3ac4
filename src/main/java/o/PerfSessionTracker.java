package o;

import com.google.firebase.perf.session.PerfSession;

/**
 * Holds the process's performance session: one session, made on first use, that every trace of
 * this run is recorded under.
 */
public final class PerfSessionTracker {
    private static final PerfSessionTracker INSTANCE = new PerfSessionTracker();
    private final PerfSession perfSession = new PerfSession();

    private PerfSessionTracker() {
    }

    public static PerfSessionTracker getInstance() {
        return INSTANCE;
    }

    public PerfSession getPerfSession() {
        return perfSession;
    }
}
