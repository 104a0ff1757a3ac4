// Stand-in for Firebase Performance's PerfSession (not served by Maven Central): a session with a
// random id; $values() is the id a trace records.
package com.google.firebase.perf.session;

import java.util.UUID;

public class PerfSession {
    private final String sessionId;

    public PerfSession() {
        this.sessionId = UUID.randomUUID().toString().replace("-", "");
    }

    public String $values() {
        return sessionId;
    }
}
