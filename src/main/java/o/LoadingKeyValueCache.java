/*
 * Cache contract that also acts as a Function, adding loading lookups (get, getAll, getUnchecked)
 * and refresh. Its apply is marked deprecated in favour of those lookups.
 */
package o;

import com.google.common.cache.Cache;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

public interface LoadingKeyValueCache<K, V> extends Cache<K, V>, Function<K, V> {
    @Override
    @Deprecated
    V apply(K k);

    V get(K k) throws ExecutionException;

    ImmutableMap<K, V> getAll(Iterable<? extends K> iterable) throws ExecutionException;

    V getUnchecked(K k);

    void refresh(K k);
}
