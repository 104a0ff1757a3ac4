/*
 * Represents one session's folder under the monitoring directory, named by its session id, and
 * gives the path of the analytics.txt file inside it without creating that file.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;

public final class SessionDirectory extends Directory {

    private final String sessionId;

    public SessionDirectory(String sessionId, MonitoringDirectory parent) {
        super(parent, sessionId);
        this.sessionId = sessionId;
    }

    public final File getAnalyticsFile() {
        return new File(this, "analytics.txt");
    }

    public final String getSessionId() {
        return sessionId;
    }
}
