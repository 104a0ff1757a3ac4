package com.instabug.library.sessionV3.providers;

import com.instabug.library.sessionreplay.model.SRData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/** A feature's data of the v3 sessions, collected for their report and dropped once sent. */
public interface FeatureSessionDataController {
    /** The feature's data for each of the sessions that has some (session id to IBGSessionData). */
    Map collectSessionsData(List sessionsIds) throws InterruptedException, ExecutionException;

    void dropSessionData(List sessionsIds);

    /** The feature's metadata for the session's replay; none unless the feature gives some. */
    SRData collectSessionReplayData(String sessionId);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static SRData collectSessionReplayData(FeatureSessionDataController controller, String sessionId) {
            return null;
        }
    }
}
