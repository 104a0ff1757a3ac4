/*
 * Single-method source of an untyped value, implemented by LambdaValueSupplier.
 */
package o;

public interface ValueSupplier {
    Object get();
}
