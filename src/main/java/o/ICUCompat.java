package o;

import java.util.Map;
import java.util.concurrent.ExecutionException;

public interface ICUCompat<K, V> extends trimmedLength<K, V>, HtmlCompat$Api24Impl<K, V> {
    @Override
    @Deprecated
    V apply(K k);

    V get(K k) throws ExecutionException;

    Map<K, V> getAll(Iterable<? extends K> iterable) throws ExecutionException;

    /**
     * Unlike get, it declares no checked ExecutionException, so callers need no try block.
     */
    V getUnchecked(K k);

    void refresh(K k);
}
