package com.instabug.apm.v3_session_data_readiness;

/**
 * Called once a feature's data for the current session is ready to be reported.
 */
public interface SessionDataReadinessCallback {
    void invoke();
}
