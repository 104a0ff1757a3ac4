/*
 * Immutable value pairing a DRM type with a DRM security level; the constructor rejects null for
 * either, so equals, hashCode and toString can use both fields without null checks.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

public final class DrmInfo {
    private final DRMType drmType;
    private final DRMSecurityLevel securityLevel;

    public DrmInfo(DRMType drmType, DRMSecurityLevel securityLevel) {
        Intrinsics.checkNotNullParameter(drmType, "drmType");
        Intrinsics.checkNotNullParameter(securityLevel, "securityLevel");
        this.drmType = drmType;
        this.securityLevel = securityLevel;
    }

    public final DRMType getDrmType() {
        return this.drmType;
    }

    public final DRMSecurityLevel getSecurityLevel() {
        return this.securityLevel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmInfo)) {
            return false;
        }
        DrmInfo params = (DrmInfo) obj;
        // The fields are compared with ==, so two instances are equal only when they hold the same
        // type and level objects.
        return this.drmType == params.drmType && this.securityLevel == params.securityLevel;
    }

    public int hashCode() {
        // Standard 31-multiplier combination; equal instances hold the same objects and so get the
        // same hash.
        return (this.drmType.hashCode() * 31) + this.securityLevel.hashCode();
    }

    public String toString() {
        return "DRMInfra(drmType=" + this.drmType + ", securityLevel=" + this.securityLevel + ')';
    }
}
