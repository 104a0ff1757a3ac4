package o;

/**
 * An observer given to SubscribableSource.subscribe for values of T; it declares no members.
 */
public interface SourceObserver<T> {
}
