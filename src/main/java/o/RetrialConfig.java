/*
 * Immutable retry settings, made up of the number of attempts, a Delay, and a set of codes
 * excluded from retrying. Equality and hashing are value-based over all three.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;
import java.util.Set;

public final class RetrialConfig implements RetrialSettings {
    private final int attempts;

    private final Delay delay;

    private final HashSet<Integer> omittedRetrialCodes;

    public RetrialConfig(int attempts, Delay delay, Set<Integer> omittedRetrialCodes) {
        Intrinsics.checkNotNullParameter(delay, "delay");
        Intrinsics.checkNotNullParameter(omittedRetrialCodes, "omittedRetrialCodes");
        this.attempts = attempts;
        this.delay = delay;
        // A HashSet argument is kept as the same object the caller holds, so later changes to it
        // show here; any other Set is copied into a new HashSet.
        this.omittedRetrialCodes = omittedRetrialCodes instanceof HashSet ? (HashSet<Integer>) omittedRetrialCodes : new HashSet<>(omittedRetrialCodes);
    }

    @Override
    public DelaySettings getDelay() {
        return delay;
    }

    @Override
    public HashSet<Integer> getOmittedRetrialCodes() {
        // Returns the stored set itself, not a copy.
        return omittedRetrialCodes;
    }

    @Override
    public int getAttempts() {
        return attempts;
    }

    // Default-arguments constructor: bit 2 defaults the delay, bit 4 the omitted codes
    public RetrialConfig(int attempts, Delay delay, HashSet omittedRetrialCodes, int defaultsMask) {
        // With bit 2 set, the delay is new Delay(0L, null, 3), which is 500 with LINEAR; attempts
        // has no default bit and is always taken as passed.
        this(attempts, (defaultsMask & 2) != 0 ? new Delay(0L, null, 3) : delay, (defaultsMask & 4) != 0 ? new HashSet() : omittedRetrialCodes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetrialConfig)) {
            return false;
        }

        RetrialConfig other = (RetrialConfig)obj;
        return (attempts == other.attempts) && Intrinsics.areEqual(delay, other.delay) && Intrinsics.areEqual(omittedRetrialCodes, other.omittedRetrialCodes);
    }

    @Override
    public int hashCode() {
        // Chains attempts, delay and codes with the 31 multiplier, so configs that are equal under
        // equals hash alike.
        return (attempts * 31 + delay.hashCode()) * 31 + omittedRetrialCodes.hashCode();
    }

    @Override
    public String toString() {
        return "RetrialConfig(attempts=" + attempts + ", delay=" + delay + ", omittedRetrialCodes=" + omittedRetrialCodes + ')';
    }
}
