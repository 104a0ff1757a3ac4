package o;

/**
 * A node whose value of type T is not there yet.
 */
public interface PendingNode<T> extends TypedNode<T> {
}
