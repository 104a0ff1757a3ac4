package o;

/**
 * The details that a BaseError carries (o.ResolverException).
 */
public interface ErrorDetails {
}
