package com.instabug.library.frustratingexperience;

/**
 * What happens to a frustrating experience (a rage click, a force restart ...) that the SDK
 * detects: it is detected, synced (the server gives it an external id), or a bug report is saved
 * for it. Each carries the experience's internal id.
 */
public abstract class FrustratingExperienceEvent {
    private final long internalId;

    FrustratingExperienceEvent(long internalId) {
        this.internalId = internalId;
    }

    public long getInternalId() {
        return internalId;
    }

    /** An experience of the given type was detected. */
    public static final class Detected extends FrustratingExperienceEvent {
        private final int type;

        public Detected(int type, long internalId) {
            super(internalId);
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The server took the experience; its id there, null when it gave none. */
    public static final class Synced extends FrustratingExperienceEvent {
        private final String externalId;

        public Synced(long internalId, String externalId) {
            super(internalId);
            this.externalId = externalId;
        }

        public String getExternalId() {
            return externalId;
        }
    }

    /** The bug report of that internal id was saved. */
    public static final class BugReportSaved extends FrustratingExperienceEvent {
        public BugReportSaved(long internalId) {
            super(internalId);
        }
    }
}
