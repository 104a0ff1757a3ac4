/*
 * Declares an empty abstract generic subclass that adds a type parameter K.
 */
package o;

public abstract class clearExtrasSpans<K, T> extends mandatorySystemGestures<T> {
}
