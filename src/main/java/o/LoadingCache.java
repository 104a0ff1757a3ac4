/*
 * Cache contract that combines a Guava Function with Cache. get reports failures as a checked
 * ExecutionException, getUnchecked does not, and apply is marked deprecated.
 */
package o;

import com.google.common.base.Function;
import com.google.common.cache.Cache;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public interface LoadingCache<K, V> extends Function<K, V>, Cache<K, V> {
    @Override
    @Deprecated
    V apply(K k);

    V get(K k) throws ExecutionException;

    Map<K, V> getAll(Iterable<? extends K> iterable) throws ExecutionException;

    V getUnchecked(K k);

    void refresh(K k);
}
