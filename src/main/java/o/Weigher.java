/*
 * Computes an int weight for one key and value pair; implementations set its unit and range.
 */
package o;

public interface Weigher<K, V> {
    int weigh(K k, V v);
}
