package o;

/**
 * A call timeout setting (o.CallSettings, the timeout config, is one): getCallTimeout() is the timeout.
 */
public interface CircularArray {
    long getCallTimeout();
}
