package o;

import java.util.Map;
import java.util.Set;

/**
 * Values form a Set because inverse() must map each value back to a single key.
 */
public interface BidirectionalMap<K, V> extends Map<K, V> {
    @Override
    Set<V> values();

    V forcePut(K key, V value);

    /**
     * Return the inverse view of the map.
     */
    BidirectionalMap<V, K> inverse();
}
