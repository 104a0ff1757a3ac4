/*
 * Holds a call timeout and a logging flag as an immutable value, with equality, hashing and a text
 * form taken from both fields.
 */
package o;

public final class CallSettings implements CircularArray {
    private final long callTimeout;
    private final boolean shouldEnableLogging;

    // Bit 2 of the mask means shouldEnableLogging was not given and defaults to false.
    public CallSettings(long callTimeout, boolean shouldEnableLogging, int mask) {
        // Example: mask 2 with true gives logging false, and mask 0 with true keeps true. Only bit
        // 2 is tested, so mask 1 has no effect and mask 3 acts like mask 2.
        this(callTimeout, (mask & 2) != 0 ? false : shouldEnableLogging);
    }

    public CallSettings(long callTimeout, boolean shouldEnableLogging) {
        this.callTimeout = callTimeout;
        this.shouldEnableLogging = shouldEnableLogging;
    }

    @Override
    public long getCallTimeout() {
        return this.callTimeout;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the timeout's hash plus 1 or 0, so settings equal under equals
        // always hash alike. For example, timeout 5 with logging on gives 5 * 31 + 1 = 156.
        int hashCode = Long.hashCode(this.callTimeout);
        int loggingHash = this.shouldEnableLogging ? 1 : 0;
        return (hashCode * 31) + loggingHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallSettings)) {
            return false;
        }
        CallSettings other = (CallSettings) obj;
        if (this.callTimeout != other.callTimeout) {
            return false;
        }
        if (this.shouldEnableLogging != other.shouldEnableLogging) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TimeoutConfig(callTimeout=" + this.callTimeout + ", shouldEnableLogging=" + this.shouldEnableLogging + ')';
    }
}
