package app;

/**
 * A value of type V under a key of type K; no caller reads a member.
 */
public interface KeyedValue<K, V> {
}
