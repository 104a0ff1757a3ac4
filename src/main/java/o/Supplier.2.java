/*
 * Produces an untyped Object on demand through its single get method.
 */
package o;

public interface Supplier {
    Object get();
}
