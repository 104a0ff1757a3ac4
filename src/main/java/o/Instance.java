package o;

/**
 * The value that {@link InstanceSupplier} makes anew on every get; no caller reads a member of it.
 */
public final class Instance {
}
