/*
 * Passes the four atomic ConcurrentMap operations straight to the map returned by delegate(),
 * while Guava's ForwardingMap forwards the plain Map methods. Subclasses supply only delegate(),
 * and the atomicity is whatever that map provides.
 */
package o;

import java.util.concurrent.ConcurrentMap;

public abstract class ForwardingConcurrentMap<K, V> extends com.google.common.collect.ForwardingMap<K, V> implements ConcurrentMap<K, V> {
    /**
     * Narrowed to ConcurrentMap so that putIfAbsent and the conditional remove and replace calls
     * below type-check.
     */
    @Override
    protected abstract ConcurrentMap<K, V> delegate();

    @Override // java.util.concurrent.ConcurrentMap
    public V putIfAbsent(K k, V v) {
        return delegate().putIfAbsent(k, v);
    }

    @Override // java.util.concurrent.ConcurrentMap
    public boolean remove(Object obj, Object obj2) {
        return delegate().remove(obj, obj2);
    }

    @Override // java.util.concurrent.ConcurrentMap
    public V replace(K k, V v) {
        return delegate().replace(k, v);
    }

    @Override // java.util.concurrent.ConcurrentMap
    public boolean replace(K k, V v, V v2) {
        return delegate().replace(k, v, v2);
    }
}
