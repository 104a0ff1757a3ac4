package o;

/**
 * What {@link KeyedProvider#get} answers for a key; no caller reads a member of it.
 */
public interface KeyedResult<T> {
}
