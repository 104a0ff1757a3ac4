package app;

/**
 * Source of a value that {@link DelegatingFunction} hands back in place of its argument.
 */
public interface ValueSupplier {
    Object supply();
}
