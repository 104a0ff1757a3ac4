package o;

/**
 * How long a plugger request may take in all, in milliseconds, and whether that limit is applied
 * (the React setups always pass true).
 */
public final class HttpTimeoutConfig {
    private final long callTimeout;

    private final boolean enabled;

    public HttpTimeoutConfig(long callTimeout, boolean enabled) {
        this.callTimeout = callTimeout;
        this.enabled = enabled;
    }

    public long getCallTimeout() {
        return callTimeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "HttpTimeoutConfig(callTimeout=" + callTimeout + ", enabled=" + enabled + ')';
    }
}
