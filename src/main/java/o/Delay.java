/*
 * Immutable value that pairs a retry delay time with a retry policy and translates that policy
 * into the network layer's NetworkRetrialPolicy on request. Equality, hashing and toString cover
 * both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

import kotlin.NoWhenBranchMatchedException;

public final class Delay implements DelaySettings {
    private final RetryPolicy policy;

    private final long time;

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public NetworkRetrialPolicy getNetworkRetrialPolicy() {
        NetworkRetrialPolicy networkretrialpolicy;
        // Maps each RetryPolicy constant to the NetworkRetrialPolicy of the same name; a constant
        // without a case falls to the default and throws NoWhenBranchMatchedException.
        switch (policy) {
            case LINEAR:
                networkretrialpolicy = NetworkRetrialPolicy.LINEAR;
                break;
            case INCREMENTAL:
                networkretrialpolicy = NetworkRetrialPolicy.INCREMENTAL;
                break;
            case QUADRATIC:
                networkretrialpolicy = NetworkRetrialPolicy.QUADRATIC;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return networkretrialpolicy;
    }

    public Delay(long time, com.dream.sports.pluggermodule.config.RetryPolicy policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.time = time;
        this.policy = policy;
    }

    public Delay() {
        // Passes mask 3 so both defaults apply: new Delay() yields time 500 and policy LINEAR, and
        // the 0 and null arguments are ignored.
        this(0, (RetryPolicy)null, 3);
    }

    // Default-arguments constructor: bit 1 defaults the time to 500, bit 2 the policy to LINEAR
    public  Delay(long time, com.dream.sports.pluggermodule.config.RetryPolicy policy, int defaultsMask) {
        // A null policy gets through here only when bit 2 is set; otherwise the two-argument
        // constructor's null check rejects it.
        this((defaultsMask & 1) != 0 ? 500 : time, (defaultsMask & 2) != 0 ? RetryPolicy.LINEAR : policy);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Delay)) {
            return false;
        }

        Delay other = (Delay)obj;
        return (time == other.time) && policy == other.policy;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, so equal delays hash alike.
        return Long.hashCode(time) * 31 + policy.hashCode();
    }

    @Override
    public String toString() {
        return "Delay(time=" + time + ", policy=" + policy + ')';
    }
}
