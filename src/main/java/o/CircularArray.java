package o;

/**
 * A call timeout setting (o.CallSettings, the timeout config, is one): valueOf() is the timeout.
 */
public interface CircularArray {
    long valueOf();
}
