/*
 * Single-method test reporting whether a given value satisfies a condition.
 */
package o;

public interface Predicate<T> {
    boolean apply(T t);
}
