/*
 * Immutable value that links an incident, given by an optional id and a type, to a session, along
 * with a validation status and a numeric id. Equality and hash code cover all five fields, so two
 * records that differ only in id or status are distinct. The second constructor fills in defaults
 * from a bit mask before delegating to the first.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIncident {
    private final long id;
    private final String incidentId;
    private final Incident.Type incidentType;
    private final String sessionId;
    private final int validationStatus;

    public SessionIncident(String sessionId, String incidentId, Incident.Type type, int validationStatus, long id) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(type, "incidentType");
        this.sessionId = sessionId;
        // incidentId may be null; SessionIncidentUtils skips such records when it collects ids.
        this.incidentId = incidentId;
        this.incidentType = type;
        this.validationStatus = validationStatus;
        this.id = id;
    }

    // Defaults: validationStatus (bit 8) to 0, id (bit 0x10) to the current time.
    public SessionIncident(String sessionId, String incidentId, Incident.Type type, int validationStatus, long id, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits other than 8 and 0x10 are ignored. Mask 0x18 gives status 0 and an id set to now,
        // mask 8 gives status 0 and keeps the passed id, and mask 0 keeps both.
        this(sessionId, incidentId, type, (defaultsMask & 8) != 0 ? 0 : validationStatus, (defaultsMask & 0x10) != 0 ? System.currentTimeMillis() : id);
    }

    public final long getId() {
        return this.id;
    }

    public final String getIncidentId() {
        return this.incidentId;
    }

    public final Incident.Type getIncidentType() {
        return this.incidentType;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getValidationStatus() {
        return this.validationStatus;
    }

    /**
     * Any positive status counts as validated; zero, which is the default, and negative values do
     * not.
     */
    public final boolean isValidated() {
        if (this.validationStatus > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionIncident)) {
            return false;
        }
        SessionIncident incident = (SessionIncident) other;
        if (!Intrinsics.areEqual(this.sessionId, incident.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.incidentId, incident.incidentId)) {
            return false;
        }
        // Types are enum constants, so comparing references is enough.
        if (this.incidentType != incident.incidentType) {
            return false;
        }
        if (this.validationStatus != incident.validationStatus) {
            return false;
        }
        return this.id == incident.id;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields that equals compares; a null incidentId
        // contributes 0.
        int hashCode = this.sessionId.hashCode();
        String incidentId = this.incidentId;
        return (((hashCode * 31 + (incidentId == null ? 0 : incidentId.hashCode())) * 31 + this.incidentType.hashCode()) * 31 + this.validationStatus) * 31 + Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        return new StringBuilder("SessionIncident(sessionId=").append(this.sessionId).append(", incidentId=").append(this.incidentId)
                .append(", incidentType=").append(this.incidentType).append(", validationStatus=").append(this.validationStatus).append(", id=").append(this.id)
                .append(')').toString();
    }
}
