package com.instabug.apm.v3_session_data_readiness;

import java.util.Map;

/**
 * A feature's side of session data readiness: whether its data for the session is complete, and
 * the readiness of each core session id once it is known.
 */
public interface SessionDataHandler {
    boolean isReady();

    void onDataReady(Map readiness);
}
