/*
 * Immutable value holding a load instance id, a source and an active screen name, with equality,
 * hashing and text form over all three fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class PerformanceCommonParams {
    private final String activeScreenName;
    private final String loadInstanceId;
    private final String source;

    public PerformanceCommonParams(String loadInstanceId, String source, String activeScreenName) {
        this.loadInstanceId = loadInstanceId;
        this.source = source;
        this.activeScreenName = activeScreenName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerformanceCommonParams)) {
            return false;
        }
        PerformanceCommonParams performanceCommonParams = (PerformanceCommonParams) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals works with null fields.
        if (!Intrinsics.areEqual(this.loadInstanceId, performanceCommonParams.loadInstanceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, performanceCommonParams.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeScreenName, performanceCommonParams.activeScreenName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each field directly, so all three must be non-null here; the result is
        // (id * 31 + source) * 31 + screen over the fields' hash codes.
        return (((this.loadInstanceId.hashCode() * 31) + this.source.hashCode()) * 31) + this.activeScreenName.hashCode();
    }

    @Override
    public String toString() {
        String loadInstanceId = this.loadInstanceId;
        String source = this.source;
        String activeScreenName = this.activeScreenName;
        // Yields text such as PerformanceCommonParams(loadInstanceId=a, source=b,
        // activeScreenName=c).
        return "PerformanceCommonParams(loadInstanceId=" + loadInstanceId + ", source=" + source + ", activeScreenName=" + activeScreenName + ")";
    }
}
