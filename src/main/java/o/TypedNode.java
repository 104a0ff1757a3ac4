package o;

/**
 * A node that yields values of type T; ChainedSource and its links are built from it.
 */
public interface TypedNode<T> {
    /**
     * A node that already holds its value.
     */
    interface Valued<T> extends TypedNode<T> {
    }
}
