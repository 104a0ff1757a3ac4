/*
 * Extra data that fills in a SessionMetadata.Builder through customize. ApmSRMetadata carries a
 * launch type, a launch duration and network logs, and copies them onto the builder. The network
 * logs are copied only while the current configuration has them active.
 */
package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.SessionReplayServiceLocator;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SRData {
    private SRData() {
    }

    public SRData(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Implementations copy their own values onto the builder passed in.
     */
    public abstract void customize(SessionMetadata.Builder builder);

    public static final class ApmSRMetadata extends SRData {
        private final String launchType;
        private final Long launchDuration;
        private final List<SessionMetadata.NetworkLog> networkLogs;

        public ApmSRMetadata() {
            // Mask 7 sets all three low bits, so every field starts as null.
            this(null, null, null, 7, null);
        }

        @Override // com.instabug.library.sessionreplay.model.SRData
        public void customize(SessionMetadata.Builder builder) {
            Intrinsics.checkNotNullParameter(builder, "builder");
            // Launch type and duration are passed to the builder even when they are null.
            builder.setLaunchType(this.launchType);
            builder.setLaunchDuration(this.launchDuration);
            // The switch is read when customize runs, not at construction. When it is off,
            // setNetworkLogs is not called at all.
            if (SessionReplayServiceLocator.INSTANCE.getConfigurations().isNetworkLogsActive()) {
                builder.setNetworkLogs(this.networkLogs);
            }
        }

        public ApmSRMetadata(@SessionMetadata.LaunchType String launchType, Long launchDuration, List<SessionMetadata.NetworkLog> networkLogs) {
            super(null);
            this.launchType = launchType;
            this.launchDuration = launchDuration;
            this.networkLogs = networkLogs;
        }

        public final Long getLaunchDuration() {
            return this.launchDuration;
        }

        public final String getLaunchType() {
            return this.launchType;
        }

        public final List<SessionMetadata.NetworkLog> getNetworkLogs() {
            return this.networkLogs;
        }

        // Default-arguments constructor: each set bit of the mask replaces the matching argument with null.
        public ApmSRMetadata(String launchType, Long launchDuration, List networkLogs, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : launchType, (mask & 2) != 0 ? null : launchDuration, (mask & 4) != 0 ? null : networkLogs);
        }
    }
}
