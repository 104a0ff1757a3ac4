package o;

/**
 * The eviction listener SparseHistory uses when none is given: an evicted value needs no release.
 */
final class DefaultValueConsumer<V> implements ValueConsumer<V> {
    @Override
    public void accept(V value) {
    }
}
