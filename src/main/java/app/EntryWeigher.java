/*
 * Contract for turning a key and its value into an integer weight.
 */
package app;

public interface EntryWeigher<K, V> {
    int weigh(K key, V value);
}
