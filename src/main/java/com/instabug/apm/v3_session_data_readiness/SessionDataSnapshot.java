package com.instabug.apm.v3_session_data_readiness;

/**
 * One session's readiness while the data handlers are asked about it: ready unless a handler
 * finds data of that session still pending.
 */
public final class SessionDataSnapshot {
    private volatile boolean ready = true;

    public void markNotReady() {
        ready = false;
    }

    public Boolean snapshot() {
        return ready;
    }
}
