package o;

/**
 * One of the feature-flag component's dependencies that an o.colRemoveAt hands on; no caller calls
 * a member of it.
 */
public interface idealLongArraySize {
}
