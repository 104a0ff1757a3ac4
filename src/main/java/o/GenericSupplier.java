/*
 * Declares a one-method source of values of type T, read through get.
 */
package o;

public interface GenericSupplier<T> {
    T get();
}
