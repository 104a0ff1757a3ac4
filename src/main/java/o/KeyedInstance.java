package o;

/**
 * A typeclass instance over keys of type K; ComparableKeyInstance extends it and adds nothing.
 */
public interface KeyedInstance<K> {
}
