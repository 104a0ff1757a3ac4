package o;

/**
 * A type parameterised with itself (see SelfTypedRoot); it declares no members.
 */
public interface SelfTyped<T> {
}
