package o;

import java.util.UUID;

/**
 * The app session that events are tracked in: one per cold launch, so a return from the background
 * keeps the session of the launch.
 */
public class SessionService {
    private String session;

    /** The current session; the first read before any launch starts one. */
    public synchronized String getSession() {
        if (session == null) {
            startSession();
        }
        return session;
    }

    public synchronized void startSession() {
        session = UUID.randomUUID().toString();
    }
}
