package com.instabug.apm.v3_session_data_readiness;

/**
 * A feature that must finish setting up its session data readiness before sessions are
 * reported; the call blocks until that setup is done.
 */
public interface SessionDataReadinessManager {
    void awaitInitialization();
}
